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

    override suspend fun platforms(serverId: String): List<CachedPlatform> =
        db.libraryDao().getPlatforms(serverId).map {
            CachedPlatform(
                it.serverId, it.platformId, it.slug, it.name, it.displayName, it.romCount, it.logoUrl,
                it.updatedAt
            )
        }

    override suspend fun updateRomPath(serverId: String, romId: Int, path: String) {
        db.libraryDao().updateRomPath(serverId, romId, path)
    }

    override suspend fun apply(change: CacheChange) {
        db.withTransaction {
            // All deletes, upserts and the sync row commit together or not at all, so a failure
            // partway leaves the previous cache intact.
            for (chunk in change.removedRomIds.chunked(500)) {
                db.libraryDao().deleteRomsByIds(change.serverId, chunk.toList())
            }
            for (chunk in change.romUpserts.chunked(500)) {
                val dao = db.libraryDao()
                dao.upsertRoms(chunk.map { rom ->
                    var identity: GameIdentity? = rom.identity
                    // The first stored hash becomes the row's firstHash and is kept even when the
                    // identity itself is discarded below.
                    val firstHash = identity!!.hashes.firstOrNull()
                    val metaJson = json.encodeToString(RomMeta.serializer(), rom.meta)
                    // An identity with nothing to match on is not stored.
                    if (identity.primaryKey() == null &&
                        GameIdentity.parseId(identity.primaryId) == null &&
                        GameIdentity.parseId(identity.secondaryId) == null &&
                        GameIdentity.parseId(identity.alternateId) == null &&
                        GameIdentity.parseId(identity.legacyId) == null &&
                        (GameIdentity.parseId(identity.scopedId) == null || identity.scope == null) &&
                        identity.hashes.none { GameIdentity.parseHash(it) != null } &&
                        identity.aliases.isEmpty() && identity.extra == null
                    ) {
                        // A null identity is written as a null identityJson, and roms() then
                        // rebuilds a hash-only identity from firstHash.
                        identity = null
                    }
                    val identityJson = if (identity != null) {
                        json.encodeToString(GameIdentity.serializer(), GameIdentity.forStorage(identity, null))
                    } else {
                        null
                    }
                    RommRomRow(
                        rom.serverId, rom.romId, rom.platformId, rom.name, rom.sizeBytes, rom.fileName,
                        firstHash, rom.coverUrl, rom.slug, rom.isMultiFile, metaJson, identityJson
                    )
                })
            }
            db.libraryDao().upsertPlatforms(change.platforms.map {
                RommPlatformRow(
                    it.serverId, it.platformId, it.slug, it.name, it.displayName, it.romCount, it.logoUrl,
                    it.updatedAt
                )
            })
            val status = change.status
            db.libraryDao().upsertSync(
                RommSyncRow(status.serverId, status.lastReadAt, status.lastError, status.lastVersion, status.romCount)
            )
        }
    }

    override suspend fun recordError(serverId: String, error: String) {
        // Create the sync row when no existing row was updated.
        if (db.libraryDao().updateSyncError(serverId, error) == 0) {
            // The new row has no last read time, version 0 and a rom count of 0 until a successful
            // apply overwrites it.
            db.libraryDao().upsertSync(RommSyncRow(serverId, null, error, 0L, 0))
        }
    }

    override suspend fun status(serverId: String): SyncStatus? =
        db.libraryDao().getSync(serverId)?.let {
            SyncStatus(it.serverId, it.lastReadAt, it.lastError, it.lastVersion, it.romCount)
        }

    override suspend fun roms(serverId: String): List<CachedRom> =
        db.libraryDao().getRoms(serverId).map { row ->
            val identity = row.identityJson?.let {
                // Unreadable identity JSON falls back to the same hash-only identity as a missing
                // one, so a bad row never fails the whole list.
                runCatching { json.decodeFromString(GameIdentity.serializer(), it) }.getOrNull()
            } ?: GameIdentity(
                hashes = row.firstHash?.takeIf { !it.isBlank() }?.let { setOf(it) } ?: emptySet()
            )
            val meta = runCatching { json.decodeFromString(RomMeta.serializer(), row.metaJson) }
                .getOrDefault(RomMeta())
            CachedRom(
                row.serverId, row.romId, row.platformId, row.name, row.sizeBytes, row.fileName, identity,
                row.coverUrl, row.slug, row.isMultiFile, meta
            )
        }

    override suspend fun drop(serverId: String) {
        // Roms, platforms and the sync row for the server are removed together in one transaction.
        db.withTransaction {
            db.libraryDao().deleteRomsForServer(serverId)
            db.libraryDao().deletePlatformsForServer(serverId)
            db.libraryDao().deleteSync(serverId)
        }
    }
}
