package com.k2.consolelauncher.retroachievements.domain

/**
 * Access to the stored RetroAchievements credentials (username and personal API key).
 */
interface RetroAchievementsCredentialsSource {

    /** Current snapshot of the user's RetroAchievements credentials. */
    val credentials: RetroAchievementsCredentials
}
