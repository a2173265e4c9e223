package com.k2.consolelauncher.retroachievements.data

/**
 * Builds the per-game progress payload ([invoke]).
 */
internal class GameProgressBlock(
    private val owner: RetroAchievements,
) {
    /**
     * Fetch the current user's progress for a specific RA game.
     *
     * @param gameId RA game ID.
     */
    suspend operator fun invoke(gameId: String) =
        owner.api.fetchUserProgress(owner.username, gameId)
}
