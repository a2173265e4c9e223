package com.k2.consolelauncher.retroachievements.domain

import com.k2.consolelauncher.retroachievements.data.RetroAchievements

/**
 * Creates a RetroAchievements session from a username and API key.
 */
interface RetroAchievementsSessionFactory {
    /**
     * Returns null when no session can be made for the pair.
     */
    suspend fun createSession(username: String, apiKey: String): RetroAchievements?
}
