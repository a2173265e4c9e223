package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.AppState

/**
 * On each [AppState.homeRequests] event, pops back to the main screen and lands on the
 * first launchable shortcut, unless an interactive screen is on top.
 */
internal suspend fun updateLanding(
    state: AppState,
    navigator: com.k2.consolelauncher.core.presentation.navigation.AppNavigator,
) {
    // Requests that arrive while Main is off the back stack, or while an excluded screen is on
    // top, are dropped rather than deferred.
    state.homeRequests.collect {
        // Only when the main screen is on the back stack
        if (com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Main in navigator.screens) {
            val screen = navigator.current
            // Avoid interfering with interactive multi-part screens that handle their own state
            if (screen !is com.k2.consolelauncher.core.presentation.navigation.SharedScreen.Settings &&
                screen !is com.k2.consolelauncher.core.presentation.navigation.SharedScreen.ShortcutMenu &&
                screen !is com.k2.consolelauncher.core.presentation.navigation.SharedScreen.ShortcutMedia &&
                screen !is com.k2.consolelauncher.core.presentation.navigation.SharedScreen.ShortcutSelector
            ) {
                // Pop back to Home and land on the first launchable shortcut
                navigator.popToMain()
                // Runs after popToMain so the landing happens on the home screen.
                state.landOnFirstLaunchable()
            }
        }
    }
}
