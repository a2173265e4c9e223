/*
 * Turns the dashboard's recent-unlock entries into the list of PauseRecentUnlock items published
 * through _notifications.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock

/** Recent unlocks row; unknown source names fall back to [AchievementSource.RetroAchievements]. */
internal suspend fun OverLauncherPauseModel.loadRecentUnlocks() {
    // When settle yields null, the list is set to empty rather than left null.
    _notifications.value = settle {
        // Builds one unlock per entry, keeping the dashboard's order and copying each field as is.
        dashboard.recentUnlocks().map { entry ->
            PauseRecentUnlock(
                title = entry.title,
                gameTitle = entry.gameTitle,
                earnedAtMillis = entry.earnedAtMillis,
                badgeUrl = entry.badgeUrl,
                source = AchievementSource.fromSourceName(entry.sourceBadge)
                    ?: AchievementSource.RetroAchievements,
                points = entry.points,
                gameId = entry.gameId,
                achievementId = entry.achievementId,
            )
        }
    } ?: emptyList()
}
