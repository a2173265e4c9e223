package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress

/**
 * Resolves a platform's installed player package; achievement progress is looked up by a numeric id.
 */
interface ShortcutOptionGateway {
    /** The package of the installed player for [platformId], preferring [playerName]; null when none is installed. */
    suspend fun resolveInstalledPlayerPackage(platformId: String, playerName: String?): String?

    /** Returns the achievement progress for [achievementId]. */
    fun getAchievementProgress(achievementId: Long): AchievementProgress?
}
