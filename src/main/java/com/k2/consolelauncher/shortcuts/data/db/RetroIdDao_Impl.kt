package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId
import unnamed.AppDatabase
import unnamed.DaoQuery
import unnamed.DaoTextPairLambda
import unnamed.IndexedQuery
import unnamed.InsertAdapter
import unnamed.LongLambda
import unnamed.LongParamLambda
import unnamed.MetadataBatchTask
import unnamed.MetadataWriteTask
import unnamed.MultiLambda
import unnamed.RetroIdQuery
import unnamed.SqlConnection
import androidx.sqlite.SQLiteStatement
import unnamed.StringArgQuery
import unnamed.TextLambda
import unnamed.TextPairLambda
import unnamed.UpdateAdapter
import unnamed.easy
import unnamed.easyBlocking
import unnamed.onCompareSlots

/** Room implementation for [RetroIdDao]. */
class RetroIdDao_Impl(val database: AppDatabase) :
    RetroIdDao {

    val converters = RoomConverters(0)

    val aliasInsertAdapter = object : InsertAdapter<RetroIdAliasTable>() {
        // INSERT OR IGNORE leaves an existing alias untouched when the same key is inserted again,
        // so repeated inserts are no-ops rather than errors.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `retro_id_aliases` (`legacy_id`,`new_id`) VALUES (?,?)"
        override fun bind(statement: SQLiteStatement, entity: RetroIdAliasTable) {
            statement.bindString(1, entity.legacyId)
            statement.bindString(2, entity.newId)
        }
    }

    val metadataUpdateAdapter = object : UpdateAdapter<ShortcutMetadataTable>() {
        override fun bind(statement: SQLiteStatement, entity: ShortcutMetadataTable) {
            val entity2 = entity
            statement.bindString(1, entity2.shortcutId)
            statement.bindString(2, entity2.type.name)
            entity2.titleOverride?.let {
                statement.bindString(3, it)
            } ?: statement.bindNull(3)
            // SQLite has no boolean type, so the flag is stored as 1 or 0.
            statement.bindLong(4, if (entity2.hidden) 1L else 0L)
            statement.bindLong(5, entity2.lastPlayed)
            entity2.imageModelKey?.let {
                statement.bindString(6, it)
            } ?: run {
                statement.bindNull(6)
            }
            // Converted columns are bound as NULL when the converter yields null, so the stored
            // column stays nullable and readers must handle a missing value.
            RoomConverters.encodeMap(entity2.extras)?.let {
                statement.bindString(7, it)
            } ?: run {
                statement.bindNull(7)
            }
            RoomConverters.encodeShortcutIds(entity2.childIds)?.let {
                statement.bindString(8, it)
            } ?: run {
                statement.bindNull(8)
            }
            entity2.preferredPlayer?.let {
                statement.bindString(9, it)
            } ?: run {
                statement.bindNull(9)
            }
            RoomConverters.encodeShortcutIdMap(entity2.ignoredGames)?.let {
                statement.bindString(10, it)
            } ?: run {
                statement.bindNull(10)
            }
            entity2.uriDataJson?.let {
                statement.bindString(11, it)
            } ?: run {
                statement.bindNull(11)
            }
            entity2.retroAchievementId?.let {
                statement.bindString(12, it)
            } ?: run {
                statement.bindNull(12)
            }
            // The nullable Boolean is kept three-valued: 1, 0 or NULL, where NULL means no
            // override was set, distinct from false.
            entity2.isGameOverride?.let {
                statement.bindLong(13, if (it) 1L else 0L)
            } ?: run {
                statement.bindNull(13)
            }
            // The fourteenth parameter is the WHERE key and uses the same shortcutId as column 1,
            // so this adapter never renames a row; changing the id column needs a separate
            // statement.
            statement.bindString(14, entity2.shortcutId)
        }

        // Placeholder order here must match the bind indices above one for one; adding a column
        // means renumbering every later bind and the WHERE key. OR ABORT makes a constraint
        // failure roll back this statement instead of skipping the row.
        override fun createQuery(): String = "UPDATE OR ABORT `metadata` SET `id` = ?,`type` = ?,`title_override` = ?,`hidden` = ?,`last_played` = ?,`image_model_key` = ?,`extras` = ?,`child_ids` = ?,`preferred_player` = ?,`ignored_games` = ?,`uri_data` = ?,`retro_achievement_id` = ?,`is_game_override` = ? WHERE `id` = ?"
    }

    override suspend fun updateMetadataFields(shortcutId: String, newId: String) =
        easy(database, false, true, DaoTextPairLambda(this, newId, shortcutId, 17))

    override fun updateIdPair(firstId: String, secondId: String) {
        easyBlocking(database, false, true, TextPairLambda(firstId, secondId, 6))
    }

    override suspend fun findShortcutIdByRaGameId(retroAchievementId: String): ShortcutId? {
        // LIMIT 1 returns one arbitrary match if several shortcuts share the same achievement id.
        val str = "SELECT id FROM metadata WHERE retro_achievement_id = ? LIMIT 1"
        // The first flag selects a read-only transaction for this query, while writes elsewhere
        // pass false, true.
        val nullOrGet = easy(database, true, false) { connection: SqlConnection ->
            val statement = connection.prepare(str)
            try {
                statement.bindString(1, retroAchievementId)
                if (statement.step()) {
                    // A matched row with a NULL id still yields null, the same result as no match.
                    if (statement.isNull(0)) null else statement.getString(0)
                } else {
                    null
                }
            } finally {
                // The statement is closed in finally so it is released even when binding or
                // stepping throws.
                statement.close()
            }
        }
        return nullOrGet?.let { ShortcutId(it) }
    }

    override suspend fun clearAllAliases() = easy(database, false, true, RetroIdQuery(4))

    override suspend fun loadAllRetroIds() = easy(database, true, false, DaoQuery(this, 1))

    override suspend fun deleteRetroCache(limit: Long, id: String) {
        easy(database, false, true, LongParamLambda(limit, 0, id))
    }

    override suspend fun getAllRetroIds() = easy(database, true, false, RetroIdQuery(3))

    override suspend fun getShortcutIdsByPlatform(platformId: String) = easy(database, true, false, TextLambda(platformId, 24))

    override suspend fun loadMetadataByIds(ids: List<String>) = run {
        val initialParams = StringBuilder("SELECT * FROM metadata WHERE id IN (")
        val size = ids.size
        // One placeholder slot is appended per id, so three ids give "IN (?,?,?)"; every id is
        // bound as a parameter rather than spliced into the SQL text.
        onCompareSlots(size, initialParams)
        val sql = initialParams.append(")").toString()
        easy(database, true, false, MultiLambda(sql, ids, this, 6))
    }

    override suspend fun replaceChildIds(shortcutId: String, childIds: List<String>) {
        easy(database, false, true, MultiLambda(this, childIds, shortcutId, 0))
    }

    override fun countAliases() = easyBlocking(database, true, false, RetroIdQuery(2))

    override suspend fun countAllMetadata() = easy(database, true, false, RetroIdQuery(1))

    override fun deleteMetadataByPlatform(platformId: String) = easyBlocking(database, false, true, StringArgQuery(this, platformId, 3))

    override fun deleteAliasesForId(newId: String) = easyBlocking(database, false, true, StringArgQuery(this, newId, 2))

    override suspend fun insertMetadata(metadata: ShortcutMetadataTable) {
        easy(database, false, true, MetadataWriteTask(this, metadata, 0))
    }

    override fun writeMetadata(metadata: ShortcutMetadataTable) {
        easyBlocking(database, false, true, MetadataWriteTask(this, metadata, 1))
    }

    override fun insertMetadataBatch(metadataList: ArrayList<ShortcutMetadataTable>) {
        easyBlocking(database, false, true, MetadataBatchTask(this, metadataList, 0))
    }

    override suspend fun insertShortcutMetadataList(metadataList: ArrayList<ShortcutMetadataTable>) {
        easy(database, false, true, MetadataBatchTask(this, metadataList, 1))
    }

    override fun getChildIdsByIds(shortcutIds: List<String>) = run {
        val builder = StringBuilder()
        // Column aliases match the projection's property names so rows map onto that type by name.
        builder.append("SELECT id AS id, child_ids AS childIds FROM metadata WHERE id IN (")
        val size = shortcutIds.size
        onCompareSlots(size, builder)
        // Rows whose child_ids is NULL are filtered out, so ids without children are absent from
        // the result rather than returned empty.
        val sql = builder.append(") AND child_ids IS NOT NULL").toString()
        easyBlocking(database, true, false, MultiLambda(sql, shortcutIds, this, 4))
    }

    override fun findMetadataByIds(shortcutIds: List<String>) = run {
        val builder = StringBuilder()
        builder.append("SELECT * FROM metadata WHERE id IN (")
        val size = shortcutIds.size
        onCompareSlots(size, builder)
        val sql = builder.append(")").toString()
        easyBlocking(database, true, false, MultiLambda(sql, shortcutIds, this, 8))
    }

    override fun countByLegacyId(legacyId: String) = easyBlocking(database, false, true, StringArgQuery(this, legacyId, 4))

    override fun getShortcutFilesByIds(shortcutIds: List<String>) = run {
        val builder = StringBuilder()
        builder.append("SELECT id AS id, files AS files FROM shortcuts WHERE id IN (")
        val size = shortcutIds.size
        onCompareSlots(size, builder)
        val sql = builder.append(")").toString()
        easyBlocking(database, true, false, MultiLambda(sql, shortcutIds, this, 1))
    }

    override fun getAliasesByLegacyIds(shortcutIds: List<String>) = run {
        val initialParams = StringBuilder()
        initialParams.append("SELECT * FROM retro_id_aliases WHERE legacy_id IN (")
        val size = shortcutIds.size
        onCompareSlots(size, initialParams)
        val sql = initialParams.append(")").toString()
        easyBlocking(database, true, false, MultiLambda(sql, shortcutIds, this, 2))
    }

    override suspend fun loadAliasesByLegacyIds(legacyIds: List<String>) = run {
        val initialParams = StringBuilder("SELECT * FROM retro_id_aliases WHERE legacy_id IN (")
        val size = legacyIds.size
        onCompareSlots(size, initialParams)
        val sql = initialParams.append(")").toString()
        easy(database, true, false, MultiLambda(sql, legacyIds, this, 7))
    }

    override fun getCacheFilesByIds(cacheIds: List<String>) = run {
        val initialParams = StringBuilder()
        initialParams.append("SELECT id AS id, files AS files FROM retro_cache WHERE id IN (")
        val size = cacheIds.size
        onCompareSlots(size, initialParams)
        val sql = initialParams.append(")").toString()
        easyBlocking(database, true, false, MultiLambda(sql, cacheIds, this, 3))
    }

    override fun deleteMetadataById(shortcutId: String) = easyBlocking(database, false, true, StringArgQuery(this, shortcutId, 0))

    override suspend fun removeRetroAlias(newId: String) = easy(database, false, true, StringArgQuery(this, newId, 5))

    override fun removeAliasesByPlatform(platformMetaId: String, cacheIds: List<String>) {
        easyBlocking(database, false, true, MultiLambda(this, cacheIds, platformMetaId, 5))
    }

    /**
     * Paging is keyed on rowid: pass the last rowid from the previous page to fetch the next batch
     * of at most limit rows.
     */
    override fun getRetroRowsAfter(limit: Int, afterRowId: Long) = easyBlocking(database, true, false, IndexedQuery(afterRowId, limit, this, 1))

    override fun findSearchRows(limit: Int, afterRowId: Long) = easyBlocking(database, true, false, IndexedQuery(afterRowId, limit, this, 0))

    override fun getAllAliasRows() = easyBlocking(database, true, false, DaoQuery(this, 0))

    override suspend fun deleteMetadataByName(id: String) = easy(database, false, true, StringArgQuery(this, id, 6))

    override fun deleteRetroRow(rowid: Long) {
        easyBlocking(database, false, true, LongLambda(rowid, 13))
    }

    override fun findAliasesForId(newId: String) = easyBlocking(database, true, false, StringArgQuery(newId, this))

    companion object {
    }
}
