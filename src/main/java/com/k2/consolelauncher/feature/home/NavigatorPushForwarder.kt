package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator

/**
 * Routes a global [AppState.navigationRequests] request to the shared navigator so any
 * screen can open an arbitrary [com.k2.consolelauncher.core.presentation.navigation.SharedScreen].
 */
internal suspend fun forwardNavigatorPushes(
    state: AppState,
    navigator: AppNavigator,
) {
    // Pushes each request exactly as received, with no filtering or de-duplication.
    state.navigationRequests.collect(navigator::navigate)
}
