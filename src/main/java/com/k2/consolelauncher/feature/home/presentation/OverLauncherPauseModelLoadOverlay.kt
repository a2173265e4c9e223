package com.k2.consolelauncher.feature.home.presentation

/** Overlay row: publishes the dashboard's current overlay value. */
private suspend fun OverLauncherPauseModel.loadOverlay() {
    // Unlike the other rows, a failed load publishes null here rather than a default.
    overlaySource.value = settle { dashboard.getCurrent() }
}
