package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseAchievementType

/**
 * One row of the pause-menu game-progress achievements list.
 */
data class PauseAchievementRow(
    val title: String,
    val description: String,
    val points: Int,
    val badgeUrl: String?,
    val unlocked: Boolean,
    /** Earn timestamp (epoch ms) for unlocked achievements. */
    val earnedAtMillis: Long?,
    /** Achievement type, or null when not known. */
    val type: PauseAchievementType? = null,
    /** True when the achievement was earned in hardcore mode. */
    val hardcore: Boolean = false,
) {
    /**
     * Locked with a blank description: a hidden achievement.
     */
    val isHidden: Boolean
        get() = !unlocked && description.isBlank()
}
