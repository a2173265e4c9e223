package com.k2.consolelauncher.retroachievements.domain

import java.io.Serializable

/**
 * Only the first two methods have bodies, returning null; implementations must supply every other
 * method.
 */
interface RetroAchievementsApi {
    suspend fun getUserCompletionProgress(username: String, gameId: Int, consoleId: Int): Any? = null

    suspend fun getUserRecentAchievements(username: String, minutes: Long): Any? = null

    suspend fun fetchUserProfile(): Any?

    suspend fun fetchUserSummary(username: String): Any?

    suspend fun fetchGameInfo(gameId: String): Serializable

    /**
     * Game ids are Long here and in fetchGame, but fetchGameInfo takes a String.
     */
    suspend fun fetchGameProgress(gameId: Long): Any?

    suspend fun signIn(username: String, apiKey: String): Serializable

    suspend fun fetchGameUserProgress(gameId: Long, username: String): Any?

    suspend fun fetchGame(gameId: Long): Serializable

    suspend fun fetchFriends(): Any?
}
