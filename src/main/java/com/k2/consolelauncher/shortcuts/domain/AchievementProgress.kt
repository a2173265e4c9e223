package com.k2.consolelauncher.shortcuts.domain

/**
 * Earned vs total achievement counts for one game.
 */
public data class AchievementProgress(
    val earned: Int,
    val total: Int,
)
