package com.k2.consolelauncher.feature.home

import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen

/**
 * Routes a global [AppState.onlineRequests] to the shared navigator by pushing
 * the online screen for it.
 */
internal suspend fun forwardOnlineRequests(
    state: AppState,
    navigator: AppNavigator,
) {
    // Every request pushes a new screen, so repeated requests stack duplicate Online screens.
    state.onlineRequests.collect { request ->
        navigator.navigate(SharedScreen.Online(request.tab, request.conversation))
    }
}
