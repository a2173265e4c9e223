package com.k2.consolelauncher.core.domain

// Reads the signed-in user's owned games.
interface OwnedGamesSource {
    /**
     * Signed out and failure come back as results, not exceptions.
     */
    suspend fun fetchGames(): OwnedGamesResult
}
