package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator

/**
 * Clears [AppState.isLaunchingApp] and pops back to the main screen on every
 * [AppState.launchFinished] event.
 */
internal suspend fun clearLaunchingState(
    state: AppState,
    navigator: AppNavigator,
) {
    // Never returns while the flow is active; it ends only when the collecting coroutine is
    // cancelled.
    state.launchFinished.collect {
        state.isLaunchingApp = false
        // The flag is cleared before navigation so screens shown on the way back no longer see a
        // launch in progress.
        navigator.popToMain()
    }
}
