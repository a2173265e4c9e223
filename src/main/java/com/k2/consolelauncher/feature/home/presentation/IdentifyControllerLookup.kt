package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.PauseController

/** Passes the [controller]'s key to the dashboard gateway. */
internal class IdentifyControllerLookup(
    private val model: OverLauncherPauseModel,
    private val controller: PauseController,
) {
    suspend fun run() {
        // Only the controller's key is passed, not the controller itself.
        model.dashboard.identifyController(controller.key)
    }
}
