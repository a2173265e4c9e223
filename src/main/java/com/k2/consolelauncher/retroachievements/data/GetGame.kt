package com.k2.consolelauncher.retroachievements.data

import org.retroachivements.api.data.pojo.game.GetGame

// ════════════════════════════════════════════════════════════════
// CORE / NETWORK
// ════════════════════════════════════════════════════════════════

/**
 * Get game information.
 *
 * Fetches the game ID internally via [getGameId], then calls [RetroAchievementsApi.fetchGameProgress].
 * Returns null if no game ID could be determined.
 */
internal suspend fun RetroAchievements.getGame(): GetGame.Response? {
    // A missing game ID means no network call is made at all, and the function returns null.
    val gameId = getGameId() ?: return null
    return api.fetchGameProgress(gameId)
}
