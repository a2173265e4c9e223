package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievementsData
import com.k2.consolelauncher.core.model.PauseCompletion
import com.k2.consolelauncher.core.model.PauseGameProgress

/**
 * The achievements the pause panel renders, pre-mapped so composables never touch the model.
 *
 * No network call here — pure mapping, cheap on every recomposition.
 */
sealed interface PauseAchievementsState {

    data object Loading : PauseAchievementsState

    data object SignedOut : PauseAchievementsState

    data object Unreachable : PauseAchievementsState

    data object Unavailable : PauseAchievementsState

    data object Failed : PauseAchievementsState

    /**
     * Recent unlocks default to empty with recentLoaded true, so an Account built without them
     * shows no loading state for that list.
     */
    data class Account(
        val points: Long,
        val recent: List<PauseRecentUnlock> = emptyList(),
        val softcorePoints: Long? = null,
        val rank: Long? = null,
        val games: List<PauseGameProgress> = emptyList(),
        /** Account display name, when known. */
        val name: String? = null,
        /** Whether the recent unlocks have been loaded yet. */
        val recentLoaded: Boolean = true,
        val avatarUrl: String? = null,
        /** Completion summary; null when not known. */
        val completion: PauseCompletion? = null,
    ) : PauseAchievementsState

    data object AccountSignedOut : PauseAchievementsState

    companion object {
        /**
         * Maps loaded data onto the panel's states; every non-loaded variant passes straight
         * through to its matching object.
         */
        fun ready(data: PauseAchievementsData): PauseAchievementsState = when (data) {
            PauseAchievementsData.SignedOut -> SignedOut
            PauseAchievementsData.Unreachable -> Unreachable
            PauseAchievementsData.Unavailable -> Unavailable
            PauseAchievementsData.Failed -> Failed
            is PauseAchievementsData.Loaded -> {
                val achievements = data.achievements
                // A loaded but empty list reads as Unavailable, never as a Ready with zero of
                // zero.
                if (achievements.isEmpty()) Unavailable else {
                    val recent = achievements
                        .filter { it.isEarned }
                        .sortedByDescending { it.earnedAtMillis }
                    // Locked achievements keep their given order and come first, then earned ones
                    // newest first, so the first row is unlocked only when every achievement is
                    // earned.
                    val rows = (achievements.filter { !it.isEarned } + recent).map {
                        PauseAchievementRow(it.title, it.description, it.points, it.badgeUrl, it.isEarned, it.earnedAtMillis, it.type, it.hardcore)
                    }
                    Ready(
                        earned = recent.size,
                        total = achievements.size,
                        earnedPoints = recent.sumOf { it.points.toInt() },
                        totalPoints = achievements.sumOf { it.points.toInt() },
                        latest = rows.firstOrNull { it.unlocked },
                        rows = rows,
                        source = data.source,
                    )
                }
            }
        }
    }

    data class Ready(
        val earned: Int,
        val total: Int,
        val earnedPoints: Int,
        val totalPoints: Int,
        val latest: PauseAchievementRow?,
        /** Every achievement: locked ones in their given order, then unlocked ones, newest unlock first. */
        val rows: List<PauseAchievementRow>,
        /** Which service reported this. */
        val source: String? = null,
        /** Completion summary; null when not known. */
        val completion: PauseCompletion? = null,
    ) : PauseAchievementsState
}
