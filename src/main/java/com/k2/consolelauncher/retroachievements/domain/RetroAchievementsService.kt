/*
 * Turns the stored credentials into a RetroAchievements session. It reads a fresh snapshot from
 * the credentials source on each call and passes the username and key to the session factory.
 * Missing credentials and a failed session both yield null, so callers cannot tell them apart
 * except through the logs.
 */
package com.k2.consolelauncher.retroachievements.domain

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Service for RetroAchievements integration.
 */
class RetroAchievementsService(
    private val credentialsSource: RetroAchievementsCredentialsSource,
    private val sessionFactory: RetroAchievementsSessionFactory,
) {

    suspend fun loadRetroAchievements(): RetroAchievements? {
        ClLog.debug(LogCategory.Ra, "RetroAchievementsService", "loadRetroAchievements: Starting")

        // Get credentials
        val creds = credentialsSource.credentials
        val username = creds.username
        val apiKey = creds.apiKey

        // Null, empty or whitespace-only values, such as a username of "  ", stop here before the
        // factory is called.
        if (username.isNullOrBlank() || apiKey.isNullOrBlank()) {
            ClLog.debug(LogCategory.Ra, "RetroAchievementsService", "loadRetroAchievements: No credentials found")
            return null
        }

        ClLog.debug(LogCategory.Ra, "RetroAchievementsService", "loadRetroAchievements: Credentials found for user '$username'")

        // Create RetroAchievements session
        val ra = sessionFactory.createSession(username, apiKey)
        if (ra != null) {
            ClLog.debug(LogCategory.Ra, "RetroAchievementsService", "loadRetroAchievements: Successfully loaded profile for '$username'")
        } else {
            ClLog.warn(LogCategory.Ra, "RetroAchievementsService", "loadRetroAchievements: Failed to load profile for '$username'")
        }

        return ra
    }
}
