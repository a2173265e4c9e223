package com.k2.consolelauncher.retroachievements.data

import org.retroachivements.api.data.pojo.game.GetGame

// ════════════════════════════════════════════════════════════════
// CORE / NETWORK
// ════════════════════════════════════════════════════════════════

/**
 * Get game information.
 *
 * Fetches the game ID of [title] on [console] internally via [getGameId], then calls
 * [RetroAchievementsApi.getGame]. Returns null if no game ID could be determined.
 */
internal suspend fun RetroAchievements.getGame(console: Long, title: String): GetGame.Response? {
    // A missing game ID means no network call is made at all, and the function returns null.
    val gameId = getGameId(console, title) ?: return null
    return api.getGame(gameId)
}
