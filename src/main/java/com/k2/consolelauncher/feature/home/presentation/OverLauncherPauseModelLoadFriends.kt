package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState

/** Friends slot: maps the dashboard's friends data to a state, falling back to [PauseFriendsState.Failed]. */
private suspend fun OverLauncherPauseModel.loadFriends() {
    // settle yields null when the load fails, so the elvis below replaces it with an empty Failed
    // state.
    val friends = settle { PauseFriendsState.from(dashboard.loadStats()) }
    friendsStateSource.value = friends ?: PauseFriendsState.Failed(failures = emptyList())
}
