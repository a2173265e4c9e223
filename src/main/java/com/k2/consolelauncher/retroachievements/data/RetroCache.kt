package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.retroachievements.domain.RetroGameMatcher
import com.k2.consolelauncher.retroachievements.domain.RetroGameCache

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.div
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.createDirectories
import com.k2.consolelauncher.core.model.LogCategory

/**
 * File-based cache for RetroAchievements game data.
 *
 * Each system's game data is stored as a separate JSON file in the cache
 * directory. An index file tracks which systems are cached.
 */
class RetroCache(
    private val cacheDirectory: PlatformFile
) : RetroGameCache {

    companion object {
        private const val INDEX_FILE = "index.json"
        private const val TAG = "RetroCache"
    }

    /** Index of cached systems. */
    private var index: RetroCacheIndex = RetroCacheIndex(emptySet())

    /** In-memory cache of loaded system data. */
    private val systemCaches = mutableMapOf<Long, RetroSystemCache?>()

    /** The number of systems in the cache. */
    override val count: Int get() = index.cachedSystemIds.size

    /**
     * The given id is looked up among cached system ids, not among game ids.
     */
    override fun containsGame(gameId: Long): Boolean =
        gameId in index.cachedSystemIds

    override suspend fun initialize() {
        val indexFile = cacheDirectory / INDEX_FILE
        index = RetroCacheIndex.loadFromFile(indexFile)
    }

    override suspend fun saveSystem(consoleId: Long, games: List<Game>) {
        val cache = RetroSystemCache(consoleId, games)
        val file = getSystemFile(consoleId)
        try {
            // Creating the directory before every write means a cache directory removed at runtime
            // is recreated.
            cacheDirectory.createDirectories()
            cache.saveToFile(file)
        } catch (e: Exception) {
            ClLog.log(LogCategory.Ra, LogLevel.Error, TAG, "Failed to save cache for system $consoleId", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }

        // Update index
        try {
            // The index is only updated after the system file was written; if that write failed,
            // the method returned earlier and the index never lists a system without a file.
            index = RetroCacheIndex(
                cachedSystemIds = index.cachedSystemIds + consoleId
            )
            val indexFile = cacheDirectory / INDEX_FILE
            index.saveToFile(indexFile)
        } catch (e: Exception) {
            ClLog.log(LogCategory.Ra, LogLevel.Error, TAG, "Failed to save cache index", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Cache in memory
        systemCaches[consoleId] = cache
    }

    override suspend fun findGame(gameId: Long, cleanTitle: String): Game? {
        // The gameId is passed to loadSystem as a console id.
        val cache = loadSystem(gameId) ?: return null
        val normalizedQuery = normalizeForSearch(cleanTitle)

        // The candidate with the most similar title is taken
        return RetroGameMatcher.bestOf(
            cache.games.filter { it.simpleTitle == normalizedQuery },
            cleanTitle,
        )
    }

    override suspend fun findGame(cleanTitle: String, gameIds: List<Long>): Game? {
        // Systems that are not cached or fail to load add no games instead of failing the search.
        val allGames = gameIds.map { consoleId ->
            loadSystem(consoleId)?.games ?: emptyList()
        }

        val normalizedQuery = normalizeForSearch(cleanTitle)

        // The candidate with the most similar title is taken
        return RetroGameMatcher.bestOf(
            allGames.flatten().filter { it.simpleTitle == normalizedQuery },
            cleanTitle,
        )
    }

    override suspend fun clearCache() {
        // A failed delete is only logged, and the loop moves on; the index is still reset to empty
        // afterwards.
        for (systemId in index.cachedSystemIds) {
            try {
                val file = getSystemFile(systemId)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                ClLog.log(LogCategory.Ra, LogLevel.Error, TAG, "Error deleting cache for system $systemId", e)
            }
        }

        index = RetroCacheIndex(emptySet())
        val indexFile = cacheDirectory / INDEX_FILE
        index.saveToFile(indexFile)
        systemCaches.clear()
    }

    /** Get the file path for a system's cache file. */
    private fun getSystemFile(consoleId: Long): PlatformFile =
        cacheDirectory / "system_$consoleId.json"

    /** Load a system's games from memory or disk. */
    private suspend fun loadSystem(consoleId: Long): RetroSystemCache? {
        // Check in-memory cache first
        if (systemCaches.containsKey(consoleId)) {
            // A stored null is a cached miss: once a system file failed to load, later lookups
            // return null without touching the disk again until clearCache runs.
            return systemCaches[consoleId]
        }

        // Load from disk
        val file = getSystemFile(consoleId)
        val cache = RetroSystemCache.loadFromFile(file)
        systemCaches[consoleId] = cache

        // If load returned null but index says it's cached, update index
        if (cache == null && consoleId in index.cachedSystemIds) {
            // A file that the index lists but that no longer loads is removed from the index and
            // the index is rewritten, so count stops including it.
            index = RetroCacheIndex(
                cachedSystemIds = index.cachedSystemIds - consoleId
            )
            val indexFile = cacheDirectory / INDEX_FILE
            index.saveToFile(indexFile)
        }

        return cache
    }
}
