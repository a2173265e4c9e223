package com.k2.consolelauncher.retroachievements.domain

import com.k2.consolelauncher.retroachievements.data.Game

/**
 * Game lists per RetroAchievements console, kept so titles can be matched to game ids offline.
 */
interface RetroGameCache {

    suspend fun initialize()

    suspend fun clearCache()

    suspend fun findGame(cleanTitle: String, gameIds: List<Long>): Game?

    suspend fun findGame(gameId: Long, cleanTitle: String): Game?

    suspend fun saveSystem(consoleId: Long, games: List<Game>)

    val count: Int

    fun containsGame(gameId: Long): Boolean
}
