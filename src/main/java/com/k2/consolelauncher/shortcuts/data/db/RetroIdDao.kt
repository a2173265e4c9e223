package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Retro id rekey support: the legacy-id scans, the alias table, the folder child lists and the
 * migration markers. The plain functions block and are meant for RetroIdRekeyer's
 * runInTransaction batch; the suspend ones run inside withTransaction or on their own.
 */
@Dao
interface RetroIdDao {

    /** Aliases whose legacy id is in [legacyIds], queried chunk by chunk. */
    suspend fun aliasesFor(legacyIds: Collection<ShortcutId>): List<RetroIdAliasTable> =
        legacyIds.toList().chunkForSqlIn().flatMap { loadAliases(it) }

    @Query("SELECT * FROM retro_id_aliases WHERE legacy_id IN (:legacyIds)")
    suspend fun loadAliases(legacyIds: List<ShortcutId>): List<RetroIdAliasTable>

    @Query("SELECT * FROM retro_id_aliases WHERE legacy_id IN (:legacyIds)")
    fun aliasRows(legacyIds: List<ShortcutId>): List<RetroIdAliasTable>

    /** IGNORE keeps the mapping already stored for a legacy id. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAliases(rows: List<RetroIdAliasTable>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAliasRows(rows: List<RetroIdAliasTable>)

    @Query("SELECT EXISTS(SELECT 1 FROM retro_id_aliases)")
    suspend fun hasAliases(): Boolean

    /** Returns how many alias rows were deleted. */
    @Query("DELETE FROM retro_id_aliases")
    suspend fun deleteAliases(): Int

    /** Legacy retro ids (retro_ followed by digits, or by a dash and digits) past [afterRowid] in retro_cache. */
    @Query("SELECT rowid AS rowid, id AS id FROM retro_cache WHERE rowid > :afterRowid AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' ORDER BY rowid LIMIT :limit")
    fun cacheRows(limit: Int, afterRowid: Long): List<LegacyIdRow>

    /** The same legacy ids among the Retro rows of shortcuts. */
    @Query("SELECT rowid AS rowid, id AS id FROM shortcuts WHERE rowid > :afterRowid AND type = 'Retro' AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' ORDER BY rowid LIMIT :limit")
    fun runtimeRows(limit: Int, afterRowid: Long): List<LegacyIdRow>

    /** How many distinct legacy retro ids retro_cache and the Retro rows of shortcuts still hold. */
    @Query("SELECT COUNT(*) FROM (SELECT id FROM retro_cache WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' UNION SELECT id FROM shortcuts WHERE type = 'Retro' AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*')")
    suspend fun legacyIdCount(): Int

    /** True while some metadata row still has a legacy retro id. */
    @Query("SELECT EXISTS(SELECT 1 FROM metadata WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*')")
    suspend fun hasCurrentRetroLegacyRows(): Boolean

    @Query("SELECT id AS id, files AS files FROM retro_cache WHERE id IN (:ids)")
    fun cacheFilesRows(ids: List<ShortcutId>): List<GameFilesRow>

    @Query("SELECT id AS id, files AS files FROM shortcuts WHERE id IN (:ids)")
    fun runtimeFilesRows(ids: List<ShortcutId>): List<GameFilesRow>

    @Query("SELECT * FROM metadata WHERE id IN (:ids)")
    fun metadataRows(ids: List<ShortcutId>): List<ShortcutMetadataTable>

    @Query("SELECT * FROM metadata WHERE id IN (:ids)")
    suspend fun metadataFor(ids: List<ShortcutId>): List<ShortcutMetadataTable>

    @Query("DELETE FROM retro_cache WHERE id = :id")
    fun deleteCacheFiles(id: ShortcutId)

    @Query("DELETE FROM shortcuts WHERE id = :id")
    fun deleteShortcut(id: ShortcutId)

    @Query("DELETE FROM metadata WHERE id = :id")
    fun deleteMetadata(id: ShortcutId)

    @Query("DELETE FROM metadata WHERE id = :id")
    suspend fun removeMetadata(id: ShortcutId)

    /** Rewrites every column of the row with the same id. */
    @androidx.room.Update
    fun updateMetadata(metadata: ShortcutMetadataTable)

    /** REPLACE deletes any row with the same id and inserts the new one. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMetadata(metadata: ShortcutMetadataTable)

    /** Returns the database's total change count after the rename. */
    @Query("UPDATE metadata SET id = :newId WHERE id = :oldId")
    suspend fun renameMetadata(oldId: ShortcutId, newId: ShortcutId): Int

    /** Clears the title keys of one shortcut, so the title-key maintainer builds them again. */
    @Query("UPDATE shortcuts SET title_key = NULL, search_key = NULL, keys_version = NULL WHERE id = :id")
    fun reindexTitle(id: ShortcutId)

    @Query("UPDATE shortcuts SET title_key = NULL, search_key = NULL, keys_version = NULL WHERE id = :id")
    suspend fun resetTitleKeys(id: ShortcutId)

    @Query("SELECT id AS id, child_ids AS childIds FROM metadata WHERE type = 'Folder' AND child_ids IS NOT NULL")
    fun allFolderChildren(): List<FolderChildren>

    @Query("SELECT id AS id, child_ids AS childIds FROM metadata WHERE type = 'Folder' AND child_ids IS NOT NULL")
    suspend fun folderChildren(): List<FolderChildren>

    @Query("SELECT id AS id, child_ids AS childIds FROM metadata WHERE id IN (:ids) AND child_ids IS NOT NULL")
    fun folderChildren(ids: List<ShortcutId>): List<FolderChildren>

    @Query("UPDATE metadata SET child_ids = :childIds WHERE id = :folderId")
    fun setFolderChildren(folderId: ShortcutId, childIds: List<ShortcutId>)

    @Query("UPDATE metadata SET child_ids = :childIds WHERE id = :folderId")
    suspend fun updateFolderChildren(folderId: ShortcutId, childIds: List<ShortcutId>)

    /**
     * Swaps one id's JSON text inside folder child lists. A folder is changed only when it holds
     * [oldText] exactly once and does not hold [newText] yet.
     */
    @Query("UPDATE metadata SET child_ids = replace(child_ids, :oldText, :newText) WHERE type = 'Folder' AND instr(child_ids, :oldText) > 0 AND instr(child_ids, :newText) = 0 AND length(child_ids) - length(replace(child_ids, :oldText, '')) = length(:oldText)")
    fun replaceFolderText(oldText: String, newText: String)

    @Query("SELECT id FROM metadata WHERE type = 'Folder' AND instr(child_ids, :text) > 0")
    fun foldersContaining(text: String): List<ShortcutId>

    /** The shortcut whose metadata carries this RetroAchievements game id, or null. */
    @Query("SELECT id FROM metadata WHERE retro_achievement_id = :retroAchievementId LIMIT 1")
    suspend fun findShortcutId(retroAchievementId: String): ShortcutId?

    /** The completion time stored under a migration marker, or null when it is absent. */
    @Query("SELECT completed_at FROM migration_markers WHERE name = :name")
    suspend fun getMetaLong(name: String): Long?

    /** IGNORE keeps the first completion time if the marker already exists. */
    @Query("INSERT OR IGNORE INTO migration_markers (name, completed_at) VALUES (:name, :completedAt)")
    suspend fun insertMetaLong(completedAt: Long, name: String)

    @Query("INSERT OR REPLACE INTO migration_markers (name, completed_at) VALUES (:name, :completedAt)")
    suspend fun setCompletedAt(completedAt: Long, name: String)

    @Query("DELETE FROM migration_markers WHERE name = :name")
    suspend fun removeByKey(name: String)
}
