package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PauseAchievementsData

/**
 * Provider-agnostic source of achievements for a game. The domain depends only on this
 * interface, never on a concrete provider.
 */
interface AchievementsSource {
    val sourceName: String
    /**
     * Used by findSourceForGame, where the first source in list order that returns true wins.
     */
    fun supportsGame(game: AchievementsGame): Boolean

    /** Loads the achievement list for [game], or the reason it couldn't be loaded. */
    suspend fun loadAchievements(game: AchievementsGame): PauseAchievementsData
}
