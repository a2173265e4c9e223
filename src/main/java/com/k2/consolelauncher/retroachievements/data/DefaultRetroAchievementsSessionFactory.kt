/*
 * Builds a RetroAchievements session for a username and API key, loading the profile eagerly. It
 * returns null when no profile comes back and runs on the caller's coroutine context.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsSessionFactory

class DefaultRetroAchievementsSessionFactory(
    private val fileManager: FileManager,
) : RetroAchievementsSessionFactory {
    override suspend fun createSession(username: String, apiKey: String): RetroAchievements? {
        val candidate = RetroAchievements(username, apiKey, fileManager.retroCache)
        candidate.loadMyProfile()
        return candidate.takeIf { it.getMyProfile() != null }
    }
}
