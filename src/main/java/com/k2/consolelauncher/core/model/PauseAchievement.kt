package com.k2.consolelauncher.core.model

/**
 * Achievement shown on the pause menu. [earnedAtMillis] is null when the
 * achievement is not earned.
 */
data class PauseAchievement(
    val title: String,
    val description: String,
    val points: Int,
    val badgeUrl: String?,
    val earnedAtMillis: Long?,
    val type: PauseAchievementType? = null,
    val unlockRatePercent: Float? = null,
    val hardcore: Boolean = false,
    /** Defaults to [title] when no id is given. */
    val id: String = title,
    val hidden: Boolean = false,
    val progress: AchievementProgress? = null,
    val viewerEarnedAtMillis: Long? = null,
) {
    /**
     * Derived only from earnedAtMillis; viewerEarnedAtMillis has no effect on it, so an
     * achievement only the viewer earned still reads as not earned.
     */
    val isEarned: Boolean get() = earnedAtMillis != null
}
