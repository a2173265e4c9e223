package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.presentation.components.AchievementSource

/**
 * Resolves which external service should supply achievement data for this game:
 * an entity with any file whose URI scheme is `steam` is routed to
 * [AchievementSource.Steam], everything else to RetroAchievements.
 */
internal fun resolveAchievementSource(entity: RetroEntity): AchievementSource =
    if (entity.files.any { it.uri.scheme == "steam" }) AchievementSource.Steam else AchievementSource.RetroAchievements
