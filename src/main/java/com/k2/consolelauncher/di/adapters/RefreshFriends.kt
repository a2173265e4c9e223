package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.coroutineScope

/**
 * Manual friends refresh for the pause dashboard: when RetroAchievements is initialized,
 * resets the handler's `lastUpdateTime` so its refresh is not skipped and refreshes,
 * then re-reads the friends list via [readFriends].
 */
internal suspend fun PauseDashboardGatewayAdapter.refreshFriends(): List<PauseFriendItem> = coroutineScope {
    if (retroAchievements.isInitialized()) {
        // Zeroing the timestamp keeps refresh from skipping this call as too recent.
        retroAchievements.lastUpdateTime = 0L
        retroAchievements.refresh()
    }
    // Runs even when RetroAchievements is not initialized, so the current list is still returned.
    readFriends()
}
