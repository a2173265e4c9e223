package com.k2.consolelauncher.retroachievements.domain

/**
 * Most results are untyped Any?; callers must know what each implementation returns.
 */
interface RetroGameCache {

    suspend fun loadAll(): Any?

    suspend fun clear(): Any?

    suspend fun saveGames(username: String?, games: List<*>): Any?

    suspend fun saveProfile(id: Long, username: String): Any?

    suspend fun saveAchievements(gameId: Long, achievements: ArrayList<*>): Any?

    fun getCount(): Int

    fun containsGame(gameId: Long): Boolean
}
