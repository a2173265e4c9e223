package com.k2.consolelauncher.feature.home.presentation

/** Resolves the start app's identity through the optional resolver; no resolver yields `null`. */
private suspend fun OverLauncherPauseModel.loadStartIdentity() {
    // A missing startExtra and a failed call both publish null.
    achievementsSource.value = settle { startExtra?.invoke() }
}
