/*
 * Stores scanned retro game entities in the shortcut database's cache tables. Every operation
 * switches to `Dispatchers.IO`, serializes on one mutex, and logs then swallows exceptions instead
 * of throwing. Cache writes can pass through an optional `RetroIdAdopter`, which may run them
 * inside a transaction together with moving legacy ids. A backup flush is requested only after a
 * write or delete succeeds.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.toRetroCacheEntityTable
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory as LC

class RetroEntityCacheStore(
    private val dao: ShortcutDao,
    private val backupManager: DatabaseBackupManager,
    private val idAdopter: RetroIdAdopter? = null,
) {
    private val cacheLock = Mutex()

    /**
     * The mutex is not reentrant, so a block that calls this store's other locked methods suspends
     * forever.
     */
    suspend fun <T> withCacheLock(block: suspend () -> T): T = cacheLock.withLock { block() }

    /**
     * Returns null both for an empty cache and for a failed read, so callers cannot tell the two
     * apart; the prune flag is passed straight to the DAO.
     */
    suspend fun loadCachedEntities(pruneMissingEntries: Boolean): List<RetroEntity>? = withContext(Dispatchers.IO) {
        cacheLock.withLock {
            try {
                val cachedEntries = dao.getAllRetroCache(pruneMissingEntries)
                if (cachedEntries.isEmpty()) return@withLock null

                val entities = cachedEntries.map {
                    RetroEntity(
                        id = it.id,
                        platformId = it.platformId,
                        name = it.name,
                        files = it.files,
                    )
                }
                // Counts distinct platforms, e.g. games on platforms a, a and b give 2.
                val totalPlatforms = entities.map { it.platformId }.distinct().size
                ClLog.debug(LC.Storage, TAG, "Loaded ${entities.size} games across $totalPlatforms platforms from cache")
                entities
            } catch (e: Exception) {
                ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to load cache, will scan from disk", e)
                null
            }
        }
    }

    suspend fun addToCache(
        platformId: String,
        entities: List<RetroEntity>,
        hasCover: Boolean,
        ignoredEntityNames: List<Pair<ShortcutId, ShortcutId>>,
    ) {
        withContext(Dispatchers.IO) {
            // An empty list returns before taking the lock, so nothing is written and no flush is
            // requested.
            if (entities.isEmpty()) return@withContext
            cacheLock.withLock {
                try {
                    val cacheEntities = entities.map { it.toRetroCacheEntityTable(hasCover) }
                    // The platform's single batch goes to the adopter together with its ignored
                    // renames; the insert is the adopter's completion step.
                    writeThroughAdopter(listOf(ScanBatch(ShortcutId.of(platformId), entities, ignoredEntityNames))) {
                        dao.insertRetroCache(cacheEntities)
                    }
                    // Reached only when the write did not throw; a failure jumps to the catch and
                    // skips the flush.
                    backupManager.requestFlush()
                } catch (e: Exception) {
                    ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to add ${entities.size} games to the cache of $platformId", e)
                }
            }
        }
    }

    suspend fun clearCache() = withContext(Dispatchers.IO) {
        cacheLock.withLock {
            try {
                dao.clearRetroCache()
                backupManager.requestFlush()
            } catch (e: Exception) {
                ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to clear cache", e)
            }
        }
    }

    /**
     * Unlike `addToCache`, an empty list is not skipped here and is still passed to the platform
     * replace call.
     */
    suspend fun updatePlatformInCache(
        platformId: String,
        entities: List<RetroEntity>,
        hasCover: Boolean,
        ignoredEntityNames: List<Pair<ShortcutId, ShortcutId>>,
    ) = withContext(Dispatchers.IO) {
        cacheLock.withLock {
            try {
                val cacheEntities = entities.map { it.toRetroCacheEntityTable(hasCover) }
                writeThroughAdopter(listOf(ScanBatch(ShortcutId.of(platformId), entities, ignoredEntityNames))) {
                    dao.replaceRetroCacheForPlatform(platformId, cacheEntities)
                }
                backupManager.requestFlush()
                ClLog.debug(LC.Storage, TAG, "Cached ${entities.size} games for platform $platformId")
            } catch (e: Exception) {
                ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to update platform cache for $platformId", e)
            }
        }
    }

    suspend fun replaceAllPlatformsInCache(
        entitiesByPlatform: Map<ShortcutId, List<RetroEntity>>,
        hasCover: Boolean,
        ignoredEntityNamesByPlatform: Map<ShortcutId, List<Pair<ShortcutId, ShortcutId>>>,
    ) = withContext(Dispatchers.IO) {
        cacheLock.withLock {
            try {
                // All platforms are flattened into one bulk replace. A platform missing from the
                // ignored-renames map gets an empty list.
                val allCacheEntities = entitiesByPlatform.values.flatten().map { it.toRetroCacheEntityTable(hasCover) }
                val batches = entitiesByPlatform.map { (platformId, entities) ->
                    ScanBatch(
                        platformId = platformId,
                        entities = entities,
                        ignoredRenames = ignoredEntityNamesByPlatform[platformId].orEmpty(),
                    )
                }
                writeThroughAdopter(batches) {
                    dao.replaceAllRetroCache(allCacheEntities)
                }
                backupManager.requestFlush()
                ClLog.debug(LC.Storage, TAG, "Bulk cached ${allCacheEntities.size} games across ${entitiesByPlatform.size} platforms")
            } catch (e: Exception) {
                ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to bulk write platform cache", e)
            }
        }
    }

    suspend fun removePlatform(platformId: String) {
        withContext(Dispatchers.IO) {
            cacheLock.withLock {
                try {
                    dao.deleteRetroCacheByPlatform(platformId)
                    backupManager.requestFlush()
                    ClLog.debug(LC.Storage, TAG, "Removed platform $platformId from cache")
                } catch (e: Exception) {
                    ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to remove platform $platformId from cache", e)
                }
            }
        }
    }

    suspend fun removePlatformsExcept(platformIdsToKeep: Set<ShortcutId>) {
        withContext(Dispatchers.IO) {
            // An empty keep set returns without deleting anything, so this method never wipes
            // every platform.
            if (platformIdsToKeep.isEmpty()) return@withContext
            cacheLock.withLock {
                try {
                    val allPlatforms = dao.getCachedPlatformIds()
                    // Platforms are compared as `ShortcutId` values but deleted by their raw
                    // string value.
                    val toDelete = allPlatforms.filterNot { it in platformIdsToKeep }
                    toDelete.forEach { dao.deleteRetroCacheByPlatform(it.value) }
                    if (toDelete.isNotEmpty()) {
                        backupManager.requestFlush()
                    }
                } catch (e: Exception) {
                    ClLog.log(LC.Storage, LogLevel.Error, TAG, "Failed to drop stale platforms from cache", e)
                }
            }
        }
    }

    /**
     * Runs [write] through [idAdopter] when one was wired in, otherwise runs it directly.
     */
    private suspend fun writeThroughAdopter(batches: List<ScanBatch>, write: suspend () -> Unit) {
        // With an adopter, `write` runs as its completion step, either inside its transaction or
        // directly when it finds nothing to adopt.
        if (idAdopter != null) idAdopter.adoptBatches(batches, write) else write()
    }

    private companion object {
        const val TAG = "RetroEntityCacheStore"
    }
}
