package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.PauseController

/** Runs the lookup for [controller] through the model's [OverLauncherPauseModel.settle]. */
internal class IdentifyControllerAction(
    private val model: OverLauncherPauseModel,
    private val controller: PauseController,
) {
    suspend fun run() {
        // Any result or failure handling is left to settle, which wraps the whole lookup.
        model.settle { IdentifyControllerLookup(model, controller).run() }
    }
}
