package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RetroIdDao {

    /** Aliases whose new id is in [newIds], queried chunk by chunk. */
    suspend fun aliasesFor(newIds: Collection<String>): List<RetroIdAliasTable> =
        newIds.toList().chunkForSqlIn().flatMap { findAliasesByNewId(it) }

    /** IGNORE keeps the mapping already stored for a legacy id. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAliasRows(rows: List<RetroIdAliasTable>)

    /**
     * Returns null when the legacy id has no alias.
     */
    @Query("SELECT newId FROM retro_id_aliases WHERE legacyId = :legacyId LIMIT 1")
    suspend fun getNewIdFor(legacyId: String): String?

    @Query("SELECT legacyId FROM retro_id_aliases")
    suspend fun getAliasLegacyIds(): List<String>

    /** Aliases whose new id is in [newIds]. */
    @Query("SELECT * FROM retro_id_aliases WHERE newId IN (:newIds)")
    suspend fun findAliasesByNewId(newIds: List<String>): List<RetroIdAliasTable>

    @Query("SELECT * FROM retro_id_aliases WHERE newId = :newId")
    suspend fun findAliasesForNewId(newId: String): List<RetroIdAliasTable>

    /**
     * Underscore is escaped so it matches a literal underscore; "ab" matches "ab_1" but not
     * "abc_1".
     */
    @Query(
        "DELETE FROM retro_id_aliases WHERE legacyId IN " +
            "(SELECT legacyId FROM retro_id_aliases WHERE newId LIKE :platformId || '\\_%' ESCAPE '\\')",
    )
    /**
     * Picks aliases by the platform prefix of their new id, not by legacy id.
     */
    suspend fun deleteAliasesForPlatform(platformId: String)

    /**
     * An empty keepNewIds gives NOT IN (), which is true for every row, so all of the platform's
     * aliases are deleted.
     */
    @Query(
        "DELETE FROM retro_id_aliases WHERE newId LIKE :platformId || '\\_%' ESCAPE '\\' " +
            "AND newId NOT IN (:keepNewIds)",
    )
    /**
     * keepNewIds is bound as one IN list, so a very long list can exceed SQLite's bound-variable
     * limit.
     */
    suspend fun deleteAliasesForPlatformExcept(platformId: String, keepNewIds: List<String>)

    @Query("DELETE FROM retro_id_aliases")
    suspend fun clearAliases()

    /**
     * IGNORE skips rows whose legacy id already exists, keeping the stored mapping.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun importAliases(rows: ArrayList<RetroIdAliasTable>)

    @Query("SELECT * FROM retro_id_aliases")
    suspend fun getAllAliases(): List<RetroIdAliasTable>

    @Query("SELECT COUNT(*) FROM retro_id_aliases")
    suspend fun countAllAliases(): Int

    /**
     * Does nothing when legacyId has no row.
     */
    @Query("UPDATE retro_id_aliases SET newId = :newId WHERE legacyId = :legacyId")
    suspend fun updateAliasNewId(legacyId: String, newId: String)

    @Query("DELETE FROM retro_id_aliases WHERE legacyId = :oldLegacyId")
    suspend fun deleteAliasById(oldLegacyId: String)

    /**
     * Not suspend, so it blocks the calling thread.
     */
    @Query("INSERT OR IGNORE INTO retro_id_aliases (legacyId, newId) VALUES (:legacyId, :newId)")
    fun insertAlias(legacyId: String, newId: String)

    @Query("SELECT * FROM retro_id_aliases WHERE legacyId IN (:legacyIds)")
    fun findAliasesByLegacyIds(legacyIds: List<String>): List<RetroIdAliasTable>

    @Query("SELECT newId FROM retro_id_aliases WHERE legacyId IN (:legacyIds)")
    fun getNewIdsFor(legacyIds: List<String>): List<String>

    @Query("SELECT * FROM retro_id_aliases WHERE newId IN (:newIds)")
    fun loadAliasesByNewId(newIds: List<String>): List<RetroIdAliasTable>

    /** Pages through all aliases ordered by legacy id. */
    @Query(
        "SELECT * FROM retro_id_aliases ORDER BY legacyId LIMIT :limit OFFSET :offset",
    )
    /**
     * OFFSET paging is only stable while rows are not added or removed between pages.
     */
    fun getAliasRange(limit: Int, offset: Long): List<RetroIdAliasTable>

    /**
     * A new id with no underscore gives instr 0, so substr(newId, 1, -1) returns an empty prefix.
     */
    @Query(
        "SELECT substr(newId, 1, instr(newId, '_') - 1) AS prefix, COUNT(*) AS count " +
            "FROM retro_id_aliases GROUP BY prefix",
    )
    /**
     * Not suspend, so it blocks the calling thread.
     */
    fun countAliasesByPrefix(): List<PrefixCount>

    @Query("SELECT COUNT(*) FROM retro_id_aliases WHERE newId LIKE :platformId || '\\_%' ESCAPE '\\'")
    fun countAliasesForPlatform(platformId: String): Int

    /**
     * REPLACE deletes any row with the same key and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMetadata(metadata: ShortcutMetadataTable)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMetadata(metadata: ShortcutMetadataTable)

    /**
     * REPLACE overwrites a cache entity that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCacheEntities(entities: ArrayList<RetroCacheEntityTable>)

    @Query("SELECT * FROM retro_cache_entities WHERE id IN (:ids)")
    fun getCacheEntitiesByIds(ids: List<String>): List<RetroCacheEntityTable>

    @Query("SELECT * FROM retro_cache_entities WHERE platform_id = :platformId")
    fun getCacheEntitiesForPlatform(platformId: String): List<RetroCacheEntityTable>

    @Query("SELECT * FROM retro_cache_entities")
    fun getAllCacheEntities(): List<RetroCacheEntityTable>

    @Query("SELECT * FROM retro_cache_entities ORDER BY id LIMIT :limit OFFSET :offset")
    fun getCacheEntityRange(limit: Int, offset: Long): List<RetroCacheEntityTable>

    /**
     * rowid is SQLite's implicit row number; it is read here so rows can later be deleted by
     * rowid.
     */
    @Query(
        "SELECT platform_id AS platformId, rowid AS cacheRowid FROM retro_cache_entities WHERE id IN (:ids)",
    )
    fun getCacheRowids(ids: List<String>): List<PlatformCacheRowid>

    @Query("SELECT COUNT(*) FROM retro_cache_entities WHERE platform_id = :platformId")
    fun countCacheEntitiesForPlatform(platformId: String): Int

    @Query("SELECT COUNT(*) FROM retro_cache_entities")
    fun countCacheEntities(): Int

    @Query("DELETE FROM retro_cache_entities WHERE platform_id = :platformId")
    fun deleteCacheEntitiesForPlatform(platformId: String): Int

    /**
     * An empty keepIds deletes every cache entity of the platform.
     */
    @Query("DELETE FROM retro_cache_entities WHERE platform_id = :platformId AND id NOT IN (:keepIds)")
    fun deleteCacheEntitiesForPlatformExcept(platformId: String, keepIds: List<String>)

    @Query("DELETE FROM retro_cache_entities WHERE id = :id")
    fun deleteCacheEntity(id: String): Int

    /**
     * Deletes by rowid alone, whatever the platform.
     */
    @Query("DELETE FROM retro_cache_entities WHERE rowid = :cacheRowid")
    fun deleteCacheRowid(cacheRowid: Long)

    /**
     * The platform check means a rowid reused by another platform's row is left alone.
     */
    @Query("DELETE FROM retro_cache_entities WHERE rowid = :cacheRowid AND platform_id = :platformId")
    suspend fun deleteCacheRow(cacheRowid: Long, platformId: String)
}
