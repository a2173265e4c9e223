package com.k2.consolelauncher.romm.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import unnamed.RoomFlow

/**
 * Access to the cached RomM collections. Reads are Flows; writes are suspend.
 */
@Dao
abstract class RommCollectionDao {

    @Query("SELECT * FROM romm_collections WHERE serverId = :serverId ORDER BY name")
    abstract fun observeCollections(serverId: String): RoomFlow<List<RommCollectionEntity>>

    /**
     * This query is not filtered by server, so it returns user collections from every server.
     */
    @Query(
        "SELECT * FROM romm_collections " +
            "WHERE kind != 'AUTO_GENERATED' ORDER BY name",
    )
    abstract fun observeUserCollections(): RoomFlow<List<RommCollectionEntity>>

    @Query("SELECT * FROM romm_collections WHERE serverId = :serverId AND collectionId = :collectionId")
    abstract suspend fun findCollection(serverId: String, collectionId: String): RommCollectionEntity?

    @Upsert
    abstract suspend fun upsertCollection(collection: RommCollectionEntity)

    /**
     * Replace on conflict lets a re-sent ROM link overwrite the existing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRoms(roms: List<RommCollectionRomEntity>)

    @Query("DELETE FROM romm_collection_roms WHERE serverId = :serverId AND collectionId = :collectionId")
    abstract suspend fun deleteRoms(serverId: String, collectionId: String)

    @Query(
        "UPDATE romm_collections SET shownAsFolder = :shown " +
            "WHERE serverId = :serverId AND collectionId = :collectionId",
    )
    abstract suspend fun setShownAsFolder(serverId: String, collectionId: String, shown: Boolean)

    @Query("UPDATE romm_collections SET isPinned = 0 WHERE serverId = :serverId")
    abstract suspend fun clearPinned(serverId: String)

    /**
     * Only rows matching both the kind and an id in the list are pinned, so callers typically
     * clear pins first.
     */
    @Query(
        "UPDATE romm_collections SET isPinned = 1 " +
            "WHERE serverId = :serverId AND kind = :kind AND collectionId IN (:collectionIds)",
    )
    abstract suspend fun setPinned(serverId: String, kind: String, collectionIds: List<String>)

    @Query("DELETE FROM romm_collections WHERE serverId = :serverId")
    abstract suspend fun deleteCollections(serverId: String)

    /**
     * Running in one transaction means a failure partway leaves no collection with its ROM links
     * deleted but not reinserted.
     */
    @Transaction
    open suspend fun upsert(collections: List<RommCollectionEntity>, romsByCollection: Map<String, Set<Long>>) {
        for (incoming in collections) {
            val existing = findCollection(incoming.serverId, incoming.collectionId)
            // shownAsFolder is local state, not server data, so it is kept.
            val merged = incoming.copy(
                shownAsFolder = existing?.shownAsFolder ?: false,
                isPinned = false,
            )
            upsertCollection(merged)
            // The target set replaces the old one wholesale, so removals are reflected too.
            deleteRoms(incoming.serverId, incoming.collectionId)
            // A collection missing from the map ends up with no ROM links at all.
            val targets = romsByCollection[incoming.collectionId].orEmpty()
            insertRoms(
                targets.map { romId ->
                    RommCollectionRomEntity(
                        serverId = incoming.serverId,
                        collectionId = incoming.collectionId,
                        romId = romId,
                    )
                },
            )
        }
    }
}
