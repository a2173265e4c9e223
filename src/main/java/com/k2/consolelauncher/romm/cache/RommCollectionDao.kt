package com.k2.consolelauncher.romm.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

/**
 * Access to the cached RomM collections. Reads are Flows; writes are suspend.
 */
@Dao
abstract class RommCollectionDao {

    @Query("SELECT * FROM romm_collections WHERE serverId = :serverId ORDER BY updatedAt DESC, collectionId DESC")
    abstract fun observeCollections(serverId: String): Flow<List<RommCollectionEntity>>

    @Query("SELECT * FROM romm_collections WHERE serverId = :serverId")
    abstract suspend fun getCollections(serverId: String): List<RommCollectionEntity>

    @Query("SELECT * FROM romm_collections WHERE serverId = :serverId AND collectionId = :collectionId")
    abstract suspend fun getCollection(serverId: String, collectionId: String): RommCollectionEntity?

    @Query("SELECT * FROM romm_collection_roms WHERE serverId = :serverId")
    abstract suspend fun getCollectionRoms(serverId: String): List<RommCollectionRomEntity>

    /**
     * Membership edges of the collections shown as folders, across every server.
     */
    @Query(
        "SELECT r.serverId, r.collectionId, r.romId FROM romm_collection_roms r " +
            "JOIN romm_collections c ON c.serverId = r.serverId AND c.collectionId = r.collectionId " +
            "WHERE c.shownAsFolder = 1",
    )
    abstract fun observeShownMembers(): Flow<List<RommCollectionRomEntity>>

    /** The newest updatedAt of the server's manual collections; null when none is stored. */
    @Query("SELECT MAX(updatedAt) FROM romm_collections WHERE serverId = :serverId AND kind = 'manual'")
    abstract suspend fun latestManualUpdate(serverId: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCollection(collection: RommCollectionEntity)

    /**
     * Replace on conflict lets a re-sent ROM link overwrite the existing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCollectionRoms(rows: List<RommCollectionRomEntity>)

    @Query("DELETE FROM romm_collection_roms WHERE serverId = :serverId AND collectionId = :collectionId")
    abstract suspend fun deleteCollectionRoms(serverId: String, collectionId: String)

    @Query("DELETE FROM romm_collections WHERE serverId = :serverId AND collectionId = :collectionId")
    abstract suspend fun deleteCollection(serverId: String, collectionId: String)

    /** Returns the number of rows changed: 0 when the collection is unknown. */
    @Query(
        "UPDATE romm_collections SET shownAsFolder = :shown " +
            "WHERE serverId = :serverId AND collectionId = :collectionId",
    )
    abstract suspend fun updateShownAsFolder(serverId: String, collectionId: String, shown: Boolean): Int

    /**
     * Sets missing on the rows of [kind] whose id is in the list.
     */
    @Query(
        "UPDATE romm_collections SET missing = 1 " +
            "WHERE serverId = :serverId AND kind = :kind AND collectionId IN (:presentIds)",
    )
    abstract suspend fun markMissing(serverId: String, kind: String, presentIds: List<String>)

    @Transaction
    @Query(
        "SELECT * FROM romm_collections WHERE shownAsFolder = 1 AND missing = 0 " +
            "AND (updatedAt IS NOT NULL OR memberCount > 0) ORDER BY COALESCE(updatedAt, '') DESC, collectionId DESC",
    )
    abstract fun observeCollectionsWithRoms(): Flow<Map<RommCollectionEntity, List<Long>>>

    /**
     * Running in one transaction means a failure partway leaves no collection with its ROM links
     * deleted but not reinserted.
     */
    @Transaction
    open suspend fun upsert(collections: List<RommCollectionEntity>, romsByCollection: Map<String, Set<Long>>) {
        for (incoming in collections) {
            val existing = getCollection(incoming.serverId, incoming.collectionId)
            // shownAsFolder is local state, not server data, so it is kept.
            val merged = incoming.copy(
                shownAsFolder = existing?.shownAsFolder ?: false,
                missing = false,
            )
            insertCollection(merged)
            // The target set replaces the old one wholesale, so removals are reflected too.
            deleteCollectionRoms(incoming.serverId, incoming.collectionId)
            // A collection missing from the map ends up with no ROM links at all.
            val targets = romsByCollection[incoming.collectionId].orEmpty()
            insertCollectionRoms(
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
