/*
 * Implements RetroIdDao with hand-written SQL over a Room SQLiteConnection, covering retro id
 * aliases, legacy-shaped ids in retro_cache and shortcuts, metadata rows, folder child lists and
 * migration markers. Most operations come as a blocking and a suspending pair that run the same
 * statement, through performBlocking or performSuspending. Reads pass the flags true, false and
 * writes pass false, true. Id-list queries are built by inList and bound by bindIds from the same
 * list, so the placeholder count matches the bound values. Metadata rows are written through the
 * shared bindMetadata and read through readMetadataRows. The legacy-id filter text is repeated in
 * four queries and must stay identical for counts, paging and existence checks to agree.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.k2.consolelauncher.core.model.ShortcutId

/** Room implementation for [RetroIdDao]. */
class RetroIdDao_Impl(val database: RoomDatabase) :
    RetroIdDao {

    val converters = RoomConverters()

    /**
     * Inserts alias rows with legacyId bound to parameter 1 and newId to parameter 2. With OR
     * IGNORE, a row that conflicts with a table constraint is dropped silently rather than failing
     * the batch or overwriting the stored row.
     */
    val aliasInsertAdapter = object : EntityInsertAdapter<RetroIdAliasTable>() {
        override fun createQuery(): String = "INSERT OR IGNORE INTO `retro_id_aliases` (`legacy_id`,`new_id`) VALUES (?,?)"
        override fun bind(statement: SQLiteStatement, entity: RetroIdAliasTable) {
            statement.bindText(1, entity.legacyId.value)
            statement.bindText(2, entity.newId.value)
        }
    }

    /**
     * Updates a metadata row in place, matched by id. OR ABORT makes a constraint violation stop
     * this statement with an error. Parameters 1 to 13 come from bindMetadata, so the SET list
     * must keep the same column order as that method.
     */
    val metadataUpdateAdapter = object : EntityDeleteOrUpdateAdapter<ShortcutMetadataTable>() {
        override fun bind(statement: SQLiteStatement, entity: ShortcutMetadataTable) {
            bindMetadata(statement, entity)
            // The fourteenth parameter is the WHERE key and uses the same id as column 1, so this
            // adapter never renames a row; changing the id column needs a separate statement.
            statement.bindText(14, entity.id.value)
        }

        override fun createQuery(): String = "UPDATE OR ABORT `metadata` SET `id` = ?,`type` = ?,`title_override` = ?,`hidden` = ?,`last_played` = ?,`image_model_key` = ?,`extras` = ?,`child_ids` = ?,`preferred_player` = ?,`ignored_games` = ?,`uri_data` = ?,`retro_achievement_id` = ?,`is_game_override` = ? WHERE `id` = ?"
    }

    /**
     * With OR REPLACE, a conflicting row is removed and replaced, so all 13 columns take the
     * entity's values, including NULL for unset fields, rather than merging with what was stored.
     */
    val metadataInsertAdapter = object : EntityInsertAdapter<ShortcutMetadataTable>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `metadata` (`id`,`type`,`title_override`,`hidden`,`last_played`,`image_model_key`,`extras`,`child_ids`,`preferred_player`,`ignored_games`,`uri_data`,`retro_achievement_id`,`is_game_override`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SQLiteStatement, entity: ShortcutMetadataTable) {
            bindMetadata(statement, entity)
        }
    }

    /**
     * The IN list gets one placeholder per legacy id, and readAliases binds that same list in the
     * same order. Ids with no alias are simply absent, and with no ORDER BY the result order is
     * not tied to the input order.
     */
    override suspend fun loadAliases(legacyIds: List<ShortcutId>): List<RetroIdAliasTable> {
        val sql = inList("SELECT * FROM retro_id_aliases WHERE legacy_id IN (", legacyIds.size, ")")
        return performSuspending(database, true, false) { connection -> readAliases(connection, sql, legacyIds) }
    }

    /**
     * Blocking twin of loadAliases with the same SQL and row mapping.
     */
    override fun aliasRows(legacyIds: List<ShortcutId>): List<RetroIdAliasTable> {
        val sql = inList("SELECT * FROM retro_id_aliases WHERE legacy_id IN (", legacyIds.size, ")")
        return performBlocking(database, true, false) { connection -> readAliases(connection, sql, legacyIds) }
    }

    /**
     * Runs with the write flags false, true, so the whole list goes through one adapter call on
     * one connection.
     */
    override suspend fun insertAliases(rows: List<RetroIdAliasTable>) {
        performSuspending(database, false, true) { connection -> aliasInsertAdapter.insert(connection, rows) }
    }

    /**
     * Blocking twin of insertAliases.
     */
    override fun insertAliasRows(rows: List<RetroIdAliasTable>) {
        performBlocking(database, false, true) { connection -> aliasInsertAdapter.insert(connection, rows) }
    }

    /**
     * EXISTS yields one row holding 0 or 1, so the result depends only on that value; an empty
     * table gives false.
     */
    override suspend fun hasAliases(): Boolean = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM retro_id_aliases)").use { statement ->
            statement.step() && statement.getLong(0).toInt() != 0
        }
    }

    /**
     * getTotalChangedRows reads the change count of the latest statement on this connection, so it
     * must run after step() on the same connection. An empty table gives 0.
     */
    override suspend fun deleteAliases(): Int = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM retro_id_aliases").use { statement ->
            statement.step()
            getTotalChangedRows(connection)
        }
    }

    /**
     * Worked case for the filter: 'retro_42' (length 8, no dash) and 'retro_-42' (length 9, dash)
     * pass, 'retro_4a' fails the digits check and 'retro_' fails the length bound. readLegacyIds
     * binds afterRowid first and limit second, matching the placeholder order.
     */
    override fun cacheRows(limit: Int, afterRowid: Long): List<LegacyIdRow> = performBlocking(database, true, false) { connection ->
        // Matches ids of the form "retro_" followed only by digits, or by "-" then digits, with
        // total length 7 to 16, or 8 to 17 when the dash is there. Rows come in rowid order above
        // afterRowid, at most limit, so the last returned rowid is the next start.
        readLegacyIds(connection, "SELECT rowid AS rowid, id AS id FROM retro_cache WHERE rowid > ? AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' ORDER BY rowid LIMIT ?", afterRowid, limit)
    }

    /**
     * Uses the same id filter and rowid paging as cacheRows but over shortcuts, restricted to rows
     * whose type is 'Retro'. Rowids here come from shortcuts, so an afterRowid taken from
     * cacheRows results does not carry over.
     */
    override fun runtimeRows(limit: Int, afterRowid: Long): List<LegacyIdRow> = performBlocking(database, true, false) { connection ->
        readLegacyIds(connection, "SELECT rowid AS rowid, id AS id FROM shortcuts WHERE rowid > ? AND type = 'Retro' AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' ORDER BY rowid LIMIT ?", afterRowid, limit)
    }

    /**
     * Counts distinct legacy ids across retro_cache and Retro-typed shortcuts. UNION drops
     * duplicates, so 3 cache ids and 2 shortcut ids sharing one value give 4, not 5. No rowid
     * bound applies here.
     */
    override suspend fun legacyIdCount(): Int = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM (SELECT id FROM retro_cache WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*' UNION SELECT id FROM shortcuts WHERE type = 'Retro' AND id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*')").use { statement ->
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * Applies the same legacy-id filter to metadata with no type condition, so a metadata row of
     * any type with a legacy-shaped id makes this true.
     */
    override suspend fun hasCurrentRetroLegacyRows(): Boolean = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM metadata WHERE id GLOB 'retro_*' AND length(id) BETWEEN (CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) AND (CASE WHEN substr(id, 7, 1) = '-' THEN 17 ELSE 16 END) AND substr(id, CASE WHEN substr(id, 7, 1) = '-' THEN 8 ELSE 7 END) NOT GLOB '*[^0-9]*')").use { statement ->
            statement.step() && statement.getLong(0).toInt() != 0
        }
    }

    /**
     * readFiles reads columns by position, so the select list must keep id first and files second.
     * Ids with no row are absent from the result.
     */
    override fun cacheFilesRows(ids: List<ShortcutId>): List<GameFilesRow> {
        val sql = inList("SELECT id AS id, files AS files FROM retro_cache WHERE id IN (", ids.size, ")")
        return performBlocking(database, true, false) { connection -> readFiles(connection, sql, ids) }
    }

    /**
     * Same as cacheFilesRows but reading from shortcuts.
     */
    override fun runtimeFilesRows(ids: List<ShortcutId>): List<GameFilesRow> {
        val sql = inList("SELECT id AS id, files AS files FROM shortcuts WHERE id IN (", ids.size, ")")
        return performBlocking(database, true, false) { connection -> readFiles(connection, sql, ids) }
    }

    /**
     * Blocking form of metadataFor. readMetadataRows finds columns by name, so the column order of
     * SELECT * does not matter.
     */
    override fun metadataRows(ids: List<ShortcutId>): List<ShortcutMetadataTable> {
        val sql = inList("SELECT * FROM metadata WHERE id IN (", ids.size, ")")
        return performBlocking(database, true, false) { connection -> readMetadata(connection, sql, ids) }
    }

    override suspend fun metadataFor(ids: List<ShortcutId>): List<ShortcutMetadataTable> {
        val sql = inList("SELECT * FROM metadata WHERE id IN (", ids.size, ")")
        return performSuspending(database, true, false) { connection -> readMetadata(connection, sql, ids) }
    }

    /**
     * Each single-row delete here binds the id as the one text parameter through execute. An id
     * with no row deletes nothing and raises no error.
     */
    override fun deleteCacheFiles(id: ShortcutId) {
        performBlocking(database, false, true) { connection -> execute(connection, "DELETE FROM retro_cache WHERE id = ?", id.value) }
    }

    override fun deleteShortcut(id: ShortcutId) {
        performBlocking(database, false, true) { connection -> execute(connection, "DELETE FROM shortcuts WHERE id = ?", id.value) }
    }

    override fun deleteMetadata(id: ShortcutId) {
        performBlocking(database, false, true) { connection -> execute(connection, "DELETE FROM metadata WHERE id = ?", id.value) }
    }

    /**
     * Suspending form of deleteMetadata with the identical statement.
     */
    override suspend fun removeMetadata(id: ShortcutId) {
        performSuspending(database, false, true) { connection -> execute(connection, "DELETE FROM metadata WHERE id = ?", id.value) }
    }

    /**
     * The adapter matches on the entity's id, so if no row has that id nothing is written; unlike
     * upsertMetadata, this never inserts.
     */
    override fun updateMetadata(metadata: ShortcutMetadataTable) {
        performBlocking(database, false, true) { connection -> metadataUpdateAdapter.handle(connection, metadata) }
    }

    override suspend fun upsertMetadata(metadata: ShortcutMetadataTable) {
        performSuspending(database, false, true) { connection -> metadataInsertAdapter.insert(connection, metadata) }
    }

    /**
     * Returns the changed-row count read after step() on the same connection, which is 0 when no
     * row has oldId. The statement itself changes only the id column of metadata.
     */
    override suspend fun renameMetadata(oldId: ShortcutId, newId: ShortcutId): Int = performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE metadata SET id = ? WHERE id = ?").use { statement ->
            statement.bindText(1, newId.value)
            statement.bindText(2, oldId.value)
            statement.step()
            getTotalChangedRows(connection)
        }
    }

    /**
     * Clears title_key, search_key and keys_version for one shortcut and leaves every other column
     * as it was. resetTitleKeys is the suspending form of the same statement.
     */
    override fun reindexTitle(id: ShortcutId) {
        performBlocking(database, false, true) { connection -> execute(connection, "UPDATE shortcuts SET title_key = NULL, search_key = NULL, keys_version = NULL WHERE id = ?", id.value) }
    }

    override suspend fun resetTitleKeys(id: ShortcutId) {
        performSuspending(database, false, true) { connection -> execute(connection, "UPDATE shortcuts SET title_key = NULL, search_key = NULL, keys_version = NULL WHERE id = ?", id.value) }
    }

    /**
     * The query has no placeholders, so an empty list is passed and bindIds binds nothing.
     * Excluding NULL child_ids keeps readFolderChildren's non-null check from firing on those
     * folders.
     */
    override fun allFolderChildren(): List<FolderChildren> = performBlocking(database, true, false) { connection ->
        readFolderChildren(connection, "SELECT id AS id, child_ids AS childIds FROM metadata WHERE type = 'Folder' AND child_ids IS NOT NULL", emptyList())
    }

    /**
     * Suspending form of allFolderChildren.
     */
    override suspend fun folderChildren(): List<FolderChildren> = performSuspending(database, true, false) { connection ->
        readFolderChildren(connection, "SELECT id AS id, child_ids AS childIds FROM metadata WHERE type = 'Folder' AND child_ids IS NOT NULL", emptyList())
    }

    override fun folderChildren(ids: List<ShortcutId>): List<FolderChildren> {
        // Column aliases match the projection's property names so rows map onto that type by name.
        // Rows whose child_ids is NULL are filtered out, so ids without children are absent from
        // the result rather than returned empty.
        val sql = inList("SELECT id AS id, child_ids AS childIds FROM metadata WHERE id IN (", ids.size, ") AND child_ids IS NOT NULL")
        return performBlocking(database, true, false) { connection -> readFolderChildren(connection, sql, ids) }
    }

    /**
     * Replaces one folder's whole child list through writeFolderChildren. If the encoder yields
     * null, child_ids becomes NULL and that folder drops out of every folderChildren query.
     */
    override fun setFolderChildren(folderId: ShortcutId, childIds: List<ShortcutId>) {
        performBlocking(database, false, true) { connection -> writeFolderChildren(connection, folderId, childIds) }
    }

    override suspend fun updateFolderChildren(folderId: ShortcutId, childIds: List<ShortcutId>) {
        performSuspending(database, false, true) { connection -> writeFolderChildren(connection, folderId, childIds) }
    }

    /**
     * Worked case: if oldText is 8 characters long and appears twice, removing it shortens
     * child_ids by 16, which is not 8, so that row is left alone.
     */
    override fun replaceFolderText(oldText: String, newText: String) {
        performBlocking(database, false, true) { connection ->
            // In Folder rows, oldText is replaced by newText only when oldText appears, newText
            // does not appear yet, and oldText occurs exactly once, so a single id is never
            // duplicated or replaced twice.
            connection.prepare("UPDATE metadata SET child_ids = replace(child_ids, ?, ?) WHERE type = 'Folder' AND instr(child_ids, ?) > 0 AND instr(child_ids, ?) = 0 AND length(child_ids) - length(replace(child_ids, ?, '')) = length(?)").use { statement ->
                // Bind order follows the placeholders: old, new, old, new, old, old.
                statement.bindText(1, oldText)
                statement.bindText(2, newText)
                statement.bindText(3, oldText)
                statement.bindText(4, newText)
                statement.bindText(5, oldText)
                statement.bindText(6, oldText)
                statement.step()
            }
        }
    }

    /**
     * instr matches substrings, so text that is part of a longer child id also matches. A NULL
     * child_ids makes instr NULL, which fails the condition, so such folders are never returned.
     */
    override fun foldersContaining(text: String): List<ShortcutId> = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT id FROM metadata WHERE type = 'Folder' AND instr(child_ids, ?) > 0").use { statement ->
            statement.bindText(1, text)
            val result = mutableListOf<ShortcutId>()
            while (statement.step()) result.add(ShortcutId.of(statement.getText(0)))
            result
        }
    }

    override suspend fun findShortcutId(retroAchievementId: String): ShortcutId? {
        // With several matching rows, LIMIT 1 returns one of them, and no ORDER BY fixes which. No
        // match and a NULL id both give null.
        val str = "SELECT id FROM metadata WHERE retro_achievement_id = ? LIMIT 1"
        // The first flag selects a read-only query, while writes pass false, true.
        val nullOrGet = performSuspending(database, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare(str)
            // The finally block closes the statement even when binding or stepping throws.
            try {
                statement.bindText(1, retroAchievementId)
                if (statement.step()) {
                    if (statement.isNull(0)) null else statement.getText(0)
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        return nullOrGet?.let { ShortcutId.of(it) }
    }

    /**
     * Returns null both when no marker has this name and when its completed_at is NULL, so those
     * two cases look the same to callers.
     */
    override suspend fun getMetaLong(name: String): Long? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT completed_at FROM migration_markers WHERE name = ?").use { statement ->
            statement.bindText(1, name)
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
    }

    /**
     * completedAt comes first in the signature but is bound second, after name. With OR IGNORE, a
     * conflicting existing marker keeps its stored completed_at; setCompletedAt uses OR REPLACE
     * and overwrites it.
     */
    override suspend fun insertMetaLong(completedAt: Long, name: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR IGNORE INTO migration_markers (name, completed_at) VALUES (?, ?)").use { statement ->
                statement.bindText(1, name)
                statement.bindLong(2, completedAt)
                statement.step()
            }
        }
    }

    /**
     * OR REPLACE removes a conflicting row first, so the new completed_at always wins.
     */
    override suspend fun setCompletedAt(completedAt: Long, name: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO migration_markers (name, completed_at) VALUES (?, ?)").use { statement ->
                statement.bindText(1, name)
                statement.bindLong(2, completedAt)
                statement.step()
            }
        }
    }

    /**
     * A name with no marker row changes nothing.
     */
    override suspend fun removeByKey(name: String) {
        performSuspending(database, false, true) { connection -> execute(connection, "DELETE FROM migration_markers WHERE name = ?", name) }
    }

    private fun inList(prefix: String, size: Int, suffix: String): String {
        // One placeholder is appended per id, so three ids give "IN (?,?,?)"; every id is bound as
        // a parameter rather than spliced into the SQL text.
        val builder = StringBuilder(prefix)
        appendPlaceholders(builder, size)
        return builder.append(suffix).toString()
    }

    /**
     * SQLite parameters are numbered from 1, so list index 0 binds to parameter 1, matching the
     * placeholder order inList appends.
     */
    private fun bindIds(statement: SQLiteStatement, ids: List<ShortcutId>) {
        ids.forEachIndexed { index, id -> statement.bindText(index + 1, id.value) }
    }

    /**
     * Helper for statements with exactly one text parameter. The statement is stepped once and
     * closed by use, and nothing is read back.
     */
    private fun execute(connection: SQLiteConnection, sql: String, argument: String) {
        connection.prepare(sql).use { statement ->
            statement.bindText(1, argument)
            statement.step()
        }
    }

    /**
     * Reads rowid from column 0 and id from column 1 by position, matching the select list. The
     * Int limit is widened to Long for binding.
     */
    private fun readLegacyIds(connection: SQLiteConnection, sql: String, afterRowid: Long, limit: Int): List<LegacyIdRow> =
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, afterRowid)
            statement.bindLong(2, limit.toLong())
            val rows = ArrayList<LegacyIdRow>()
            while (statement.step()) rows.add(LegacyIdRow(statement.getLong(0), statement.getText(1)))
            rows
        }

    /**
     * Columns are found by name because the query is SELECT *. getColumnIndexOrThrow fails at once
     * if a column is missing rather than reading a wrong index.
     */
    private fun readAliases(connection: SQLiteConnection, sql: String, ids: List<ShortcutId>): List<RetroIdAliasTable> =
        connection.prepare(sql).use { statement ->
            bindIds(statement, ids)
            val legacyIdColumn = getColumnIndexOrThrow(statement, "legacy_id")
            val newIdColumn = getColumnIndexOrThrow(statement, "new_id")
            val result = ArrayList<RetroIdAliasTable>()
            while (statement.step()) {
                result.add(RetroIdAliasTable(ShortcutId.of(statement.getText(legacyIdColumn)), ShortcutId.of(statement.getText(newIdColumn))))
            }
            result
        }

    private fun readFiles(connection: SQLiteConnection, sql: String, ids: List<ShortcutId>): List<GameFilesRow> =
        connection.prepare(sql).use { statement ->
            bindIds(statement, ids)
            val result = ArrayList<GameFilesRow>()
            while (statement.step()) {
                // A NULL files column is passed as null, leaving its handling to
                // decodeRetroGameFiles.
                val files = RoomConverters.decodeRetroGameFiles(if (statement.isNull(1)) null else statement.getText(1))
                result.add(GameFilesRow(ShortcutId.of(statement.getText(0)), files))
            }
            result
        }

    private fun readFolderChildren(connection: SQLiteConnection, sql: String, ids: List<ShortcutId>): List<FolderChildren> =
        connection.prepare(sql).use { statement ->
            bindIds(statement, ids)
            val result = ArrayList<FolderChildren>()
            while (statement.step()) {
                val id = statement.getText(0)
                // Every query passed here excludes NULL child_ids, so reaching this error means
                // the decoder returned null for non-null stored text.
                val children = RoomConverters.decodeShortcutIds(if (statement.isNull(1)) null else statement.getText(1))
                    ?: error("Expected NON-NULL 'kotlin.collections.List<com.k2.consolelauncher.core.model.ShortcutId>', but it was NULL.")
                result.add(FolderChildren(ShortcutId.of(id), children))
            }
            result
        }

    private fun writeFolderChildren(connection: SQLiteConnection, folderId: ShortcutId, childIds: List<ShortcutId>) {
        connection.prepare("UPDATE metadata SET child_ids = ? WHERE id = ?").use { statement ->
            val encoded = RoomConverters.encodeShortcutIds(childIds)
            if (encoded == null) statement.bindNull(1) else statement.bindText(1, encoded)
            statement.bindText(2, folderId.value)
            statement.step()
        }
    }

    /**
     * Binds the id list and hands the statement to readMetadataRows, which steps through every
     * remaining row.
     */
    private fun readMetadata(connection: SQLiteConnection, sql: String, ids: List<ShortcutId>): List<ShortcutMetadataTable> =
        connection.prepare(sql).use { statement ->
            bindIds(statement, ids)
            readMetadataRows(statement)
        }

    companion object {
        /** Binds columns 1 to 13 of a metadata row in table order. */
        fun bindMetadata(statement: SQLiteStatement, entity: ShortcutMetadataTable) {
            statement.bindText(1, entity.id.value)
            // The type is stored as the enum constant's name, and readMetadataRows turns it back
            // with decodeMetadataType.
            statement.bindText(2, entity.type.name)
            // For each nullable field, let binds the value and returns Unit, so the elvis branch
            // binds NULL only when the field or the converter's result is null.
            entity.titleOverride?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
            // Booleans are stored as 1 or 0.
            statement.bindLong(4, if (entity.hidden) 1L else 0L)
            statement.bindLong(5, entity.lastPlayed)
            entity.imageModelKey?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            RoomConverters.encodeMap(entity.extras)?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
            RoomConverters.encodeShortcutIds(entity.childIds)?.let { statement.bindText(8, it) } ?: statement.bindNull(8)
            entity.preferredPlayer?.let { statement.bindText(9, it) } ?: statement.bindNull(9)
            RoomConverters.encodeShortcutIdMap(entity.ignoredGames)?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
            entity.uriDataJson?.let { statement.bindText(11, it) } ?: statement.bindNull(11)
            entity.retroAchievementId?.let { statement.bindText(12, it) } ?: statement.bindNull(12)
            entity.isGameOverride?.let { statement.bindLong(13, if (it) 1L else 0L) } ?: statement.bindNull(13)
        }

        /** Reads every remaining row of a `SELECT * FROM metadata` statement. */
        fun readMetadataRows(statement: SQLiteStatement): List<ShortcutMetadataTable> {
            // Indexes are looked up once by name before the loop, so a missing column throws
            // before any row is read.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val typeColumn = getColumnIndexOrThrow(statement, "type")
            val titleColumn = getColumnIndexOrThrow(statement, "title_override")
            val hiddenColumn = getColumnIndexOrThrow(statement, "hidden")
            val lastPlayedColumn = getColumnIndexOrThrow(statement, "last_played")
            val imageKeyColumn = getColumnIndexOrThrow(statement, "image_model_key")
            val extrasColumn = getColumnIndexOrThrow(statement, "extras")
            val childIdsColumn = getColumnIndexOrThrow(statement, "child_ids")
            val playerColumn = getColumnIndexOrThrow(statement, "preferred_player")
            val ignoredColumn = getColumnIndexOrThrow(statement, "ignored_games")
            val uriColumn = getColumnIndexOrThrow(statement, "uri_data")
            val achievementColumn = getColumnIndexOrThrow(statement, "retro_achievement_id")
            val gameOverrideColumn = getColumnIndexOrThrow(statement, "is_game_override")
            val result = ArrayList<ShortcutMetadataTable>()
            while (statement.step()) {
                // Maps a NULL column to null and otherwise reads it as text, for the nullable text
                // and converter-backed columns.
                fun text(column: Int): String? = if (statement.isNull(column)) null else statement.getText(column)
                result.add(
                    ShortcutMetadataTable(
                        id = ShortcutId.of(statement.getText(idColumn)),
                        type = RoomConverters.decodeMetadataType(statement.getText(typeColumn)),
                        titleOverride = text(titleColumn),
                        hidden = statement.getLong(hiddenColumn).toInt() != 0,
                        lastPlayed = statement.getLong(lastPlayedColumn),
                        imageModelKey = text(imageKeyColumn),
                        extras = RoomConverters.decodeMap(text(extrasColumn)),
                        childIds = RoomConverters.decodeShortcutIds(text(childIdsColumn)),
                        preferredPlayer = text(playerColumn),
                        ignoredGames = RoomConverters.decodeShortcutIdMap(text(ignoredColumn)),
                        uriDataJson = text(uriColumn),
                        retroAchievementId = text(achievementColumn),
                        // is_game_override is three-state: NULL gives null, 0 gives false and
                        // any other value gives true.
                        isGameOverride = if (statement.isNull(gameOverrideColumn)) null else statement.getLong(gameOverrideColumn).toInt() != 0,
                    ),
                )
            }
            return result
        }
    }
}
