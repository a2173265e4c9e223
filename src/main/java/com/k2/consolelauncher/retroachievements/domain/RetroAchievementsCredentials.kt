package com.k2.consolelauncher.retroachievements.domain

/**
 * Pair of RetroAchievements personal API credentials (RA web username and API key).
 *
 * @property username The RetroAchievements username, or null if not configured.
 * @property apiKey The RetroAchievements personal API key, or null if not configured.
 */
data class RetroAchievementsCredentials(val username: String?, val apiKey: String?)
