package com.k2.consolelauncher.shortcuts.domain

/**
 * Options are saved as string key-value pairs; achievement progress is looked up by a numeric id.
 */
interface ShortcutOptionGateway {
    /** Stores [value] under [key]. */
    suspend fun saveOption(key: String, value: String)

    /** Returns the achievement progress for [achievementId]. */
    fun getAchievementProgress(achievementId: Long): AchievementProgress?
}
