/*
 * Refreshes the published friends state from the dashboard.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState

/**
 * The passed friends are used only in the Failed fallback, taken when settle yields null.
 */
internal suspend fun OverLauncherPauseModel.reloadFriends(friends: List<PauseFriend>) {
    _friends.value =
        settle { fetchFriendsState() } ?: PauseFriendsState.Failed(friends)
}
