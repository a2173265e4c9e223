package com.k2.consolelauncher.retroachievements.domain

/**
 * RetroAchievements authentication port for verifying or establishing credentials.
 */
interface RetroAchievementsAuthenticator {
    /**
     * Both methods take the same pair; signIn establishes a session while verifyCredentials only
     * checks the pair.
     */
    suspend fun signIn(username: String, password: String)

    suspend fun verifyCredentials(username: String, password: String): Boolean
}
