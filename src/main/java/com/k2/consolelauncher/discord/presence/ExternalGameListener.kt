package com.k2.consolelauncher.discord.presence

/**
 * Lifecycle callbacks fired by [ForegroundGameDetector].
 */
interface ExternalGameListener {
    /**
     * atMillis is when the game came to the front, not when it was reported.
     */
    fun onGameStarted(game: DetectedGame, atMillis: Long)
    fun onGameStopped(game: DetectedGame)
}
