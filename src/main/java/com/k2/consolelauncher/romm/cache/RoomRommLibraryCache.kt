/*
 * Persists a RomM library cache in a Room database, keyed by server id, and converts between Room
 * row classes and the library's cached domain types in both directions. Platforms, ROMs and one
 * sync-status row per server are stored. applyChange writes a whole change set inside one
 * transaction, and clearServer removes all three kinds of data together. ROM metadata and game
 * identity are kept as JSON text columns. Reads fall back to defaults when that JSON no longer
 * decodes, rather than failing.
 */
package com.k2.consolelauncher.romm.cache

import androidx.room.withTransaction
import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.romm.library.CacheChange
import com.k2.consolelauncher.romm.library.CachedPlatform
import com.k2.consolelauncher.romm.library.CachedRom
import com.k2.consolelauncher.romm.library.RomMeta
import com.k2.consolelauncher.romm.library.RommLibraryCache
import com.k2.consolelauncher.romm.library.SyncStatus

class RoomRommLibraryCache(private val db: RommDatabase) : RommLibraryCache {

    override suspend fun getPlatforms(serverId: String): List<CachedPlatform> =
        db.libraryDao().getPlatforms(serverId).map {
            CachedPlatform(
                it.serverId, it.platformId, it.slug, it.fsSlug, it.name, it.libretroSlug, it.romCount,
                it.choice
            )
        }

    override suspend fun setPlatformChoice(serverId: String, platformId: Int, choice: String?) {
        db.libraryDao().setPlatformChoice(serverId, platformId, choice)
    }

    override suspend fun applyChange(change: CacheChange) {
        // Everything below runs in one transaction, so a failure anywhere leaves the cache as it
        // was, rather than with deletes applied but upserts missing.
        db.withTransaction {
            // Deletes run before upserts, so a ROM id present in both lists ends up stored. Ids
            // are sent at most 500 per DAO call; for example, 1,200 ids become calls of 500, 500
            // and 200.
            for (chunk in change.deleteRomIds.chunked(500)) {
                db.libraryDao().deleteRomsByIds(change.serverId, chunk.toList())
            }
            for (chunk in change.upserts.chunked(500)) {
                val dao = db.libraryDao()
                dao.upsertRoms(chunk.map { rom ->
                    var identity: GameIdentity? = rom.identity
                    // The title id becomes the row's scrapeId and is kept even when the identity
                    // itself is discarded below.
                    val firstHash = identity!!.titleId
                    val metaJson = json.encodeToString(RomMeta.serializer(), rom.meta)
                    // An identity with nothing to match on besides the sha1, which has its own
                    // column, is not stored.
                    if (GameIdentity.withSha1(identity, null) == GameIdentity.EMPTY) {
                        // A null identity is written as a null identityJson, and getCachedRoms()
                        // then rebuilds a title-id-only identity from scrapeId.
                        identity = null
                    }
                    val identityJson = if (identity != null) {
                        // The stored JSON has its sha1 cleared because the sha1 is written to its
                        // own column.
                        json.encodeToString(GameIdentity.serializer(), GameIdentity.withSha1(identity, null))
                    } else {
                        null
                    }
                    RommRomRow(
                        rom.serverId, rom.romId, rom.platformId, rom.title, rom.sizeBytes, rom.sha1,
                        firstHash, rom.artHash, rom.updatedAt, rom.missing, metaJson, identityJson
                    )
                })
            }
            // Platforms are upserted in a single call without chunking, after the ROMs and within
            // the same transaction.
            db.libraryDao().upsertPlatforms(change.platforms.map {
                RommPlatformRow(
                    it.serverId, it.platformId, it.slug, it.fsSlug, it.name, it.libretroSlug, it.romCount,
                    it.choice
                )
            })
            val status = change.status
            // The sync row is written last, so its version and ROM count commit together with the
            // ROM and platform rows they describe.
            db.libraryDao().upsertSync(
                RommSyncRow(status.serverId, status.lastReadAt, status.lastError, status.version, status.romCount)
            )
        }
    }

    override suspend fun saveSyncError(serverId: String, error: String) {
        // Create the sync row when no existing row was updated.
        if (db.libraryDao().updateSyncError(serverId, error) == 0) {
            // A fresh row carries no last-read time, version 0 and a ROM count of 0, recording
            // only the error.
            db.libraryDao().upsertSync(RommSyncRow(serverId, null, error, 0L, 0))
        }
    }

    /**
     * Returns null when the server has no sync row.
     */
    override suspend fun getSyncStatus(serverId: String): SyncStatus? =
        db.libraryDao().getSync(serverId)?.let {
            SyncStatus(it.serverId, it.lastReadAt, it.lastError, it.version, it.romCount)
        }

    override suspend fun getCachedRoms(serverId: String): List<CachedRom> =
        db.libraryDao().getRoms(serverId).map { row ->
            val identity = row.identity?.let {
                // Unreadable identity JSON falls back to the same title-id-only identity as a missing
                // one, so a bad row never fails the whole list.
                runCatching { json.decodeFromString(GameIdentity.serializer(), it) }.getOrNull()
            } ?: GameIdentity(
                titleId = row.scrapeId?.takeIf { !it.isBlank() }
            )
            // Metadata that fails to decode becomes a default RomMeta, again keeping one bad row
            // from failing the whole list.
            val meta = runCatching { json.decodeFromString(RomMeta.serializer(), row.meta) }
                .getOrDefault(RomMeta())
            CachedRom(
                row.serverId, row.romId, row.platformId, row.title, row.sizeBytes, row.sha1, identity,
                row.artHash, row.updatedAt, row.missing, meta
            )
        }

    override suspend fun clearServer(serverId: String) {
        // The three deletes share a transaction, so either all of the server's rows are removed or
        // none are.
        db.withTransaction {
            db.libraryDao().deleteRomsForServer(serverId)
            db.libraryDao().deletePlatformsForServer(serverId)
            db.libraryDao().deleteSync(serverId)
        }
    }
}
