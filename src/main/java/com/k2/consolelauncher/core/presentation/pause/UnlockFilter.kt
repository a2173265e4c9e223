package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.presentation.components.AchievementSource

/** A filter chip of the recent unlocks: all of them, or only those of one [source]. */
enum class UnlockFilter(val source: AchievementSource?) {
    All(null),
    RetroAchievements(AchievementSource.RetroAchievements),
    Steam(AchievementSource.Steam);

    /** The [unlocks] this filter lets through, in their order. */
    fun apply(unlocks: List<PauseRecentUnlock>): List<PauseRecentUnlock> =
        if (source == null) unlocks else unlocks.filter { it.source == source }
}
