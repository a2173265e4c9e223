package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.presentation.components.AchievementSource

/**
 * One recently unlocked achievement shown on the pause screen.
 */
data class PauseRecentUnlock(
    val title: String,
    val gameTitle: String,
    val earnedAtMillis: Long,
    val badgeUrl: String?,
    val source: AchievementSource,
    /** Achievement point value; 0 when not known. */
    val points: Int = 0,
    /** Ids of the game and the achievement; null when not known. */
    val gameId: Long? = null,
    val achievementId: String? = null,
) {
    /**
     * Stable sort, so unlocks with equal times keep their input order; a new list is returned and
     * the input is left as is.
     */
    companion object {
        /** Unlocks ordered newest first. */
        fun newest(unlocks: List<PauseRecentUnlock>): List<PauseRecentUnlock> =
            unlocks.sortedByDescending { it.earnedAtMillis }
    }
}
