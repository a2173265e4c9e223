package com.k2.consolelauncher.feature.home.presentation

/** Invites row: a failed load shows an empty list. */
private suspend fun OverLauncherPauseModel.loadInvites() {
    // A null result from settle means the load failed; the row then shows no invites.
    invitesSource.value = settle { dashboard.loadReport() } ?: emptyList()
}
