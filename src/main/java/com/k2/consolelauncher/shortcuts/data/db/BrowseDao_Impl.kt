package com.k2.consolelauncher.shortcuts.data.db

import unnamed.CapturedQueryBlock
import unnamed.CodeUtil
import unnamed.CountBeforeQuery
import unnamed.CountBeforeTitleQuery
import unnamed.CountBetweenQuery
import unnamed.CountQuery
import unnamed.DbRunner
import unnamed.FlowBuilder
import unnamed.KeyLookupQuery
import unnamed.KeyedMap
import unnamed.PageFromRowQuery
import unnamed.PageQuery
import unnamed.PatternUtils
import unnamed.PooledQueries
import unnamed.QueryArgs
import unnamed.QueryProgram
import unnamed.RawSqlQuery
import unnamed.RawStatementQuery
import unnamed.RelationFetcher
import unnamed.RoomDatabaseHolder
import kotlinx.coroutines.flow.Flow
import unnamed.ScopedQueryBlock
import unnamed.SearchCountBeforeQuery
import unnamed.SearchCountBeforeTitleQuery
import unnamed.SearchCountBetweenQuery
import unnamed.SearchCountQuery
import unnamed.SearchPageFromRowQuery
import unnamed.SearchPageQuery
import unnamed.SearchTypeCountQuery
import unnamed.SearchTypePageQuery
import unnamed.ShortcutFlowQuery
import unnamed.StatementBinder
import androidx.sqlite.SQLiteConnection
import unnamed.StaticQueryBlock
import unnamed.StringUtil

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class BrowseDao_Impl(
    __db: RoomDatabaseHolder
) : BrowseDao {
    val converters: RoomConverters = RoomConverters(0)
    val __db: RoomDatabaseHolder = __db

    /**
     * Watches both metadata and shortcuts, so a change to either table makes the flow emit again.
     */
    override fun observeScope(type: Int, scope: String): Flow<*> {
        val tables = arrayOf("metadata", "shortcuts")
        val listener = ScopedQueryBlock(this@BrowseDao_Impl, scope, type, 1)
        return FlowBuilder.createFlow(__db, true, tables, listener)
    }

    /**
     * Fills every key of _map in place with its metadata row. Keys with no matching row keep their
     * old value.
     */
    fun fillShortcutMetadata(connection: SQLiteConnection, _map: KeyedMap<String, ShortcutMetadataTable?>) {
        val _keys = _map.keys
        if (_keys.isEmpty()) return
        // SQLite limits the number of bound variables, so larger maps are fetched in chunks.
        if (_map.size > 999) {
            RelationFetcher.fetchChunked(_map) { chunk -> fillShortcutMetadata(connection, chunk) }
            return
        }

        // The column order here fixes the indexes 0 to 12 read below, so adding or moving a column
        // means changing every index.
        val _stringBuilder = CodeUtil.newBuilder("SELECT `id`,`type`,`title_override`,`hidden`,`last_played`,`image_model_key`,`extras`,`child_ids`,`preferred_player`,`ignored_games`,`uri_data`,`retro_achievement_id`,`is_game_override` FROM `metadata` WHERE `id` IN (")
        val _inputSize = _keys.size
        StringUtil.appendPlaceholders(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()

        val statementHolder = connection.prepare(_sql)
        // SQLite bind indexes start at 1, while the column reads below start at 0.
        var currentColumn = 1
        for (key in _keys) {
            statementHolder.bindString(currentColumn, key)
            currentColumn++
        }

        try {
            val sqlStatement = PatternUtils.getColumnIndex(statementHolder, "id")
            // If the result has no id column, no row can be matched to a key, so the map is left
            // unchanged.
            if (sqlStatement == -1) {
                return
            }

            while (statementHolder.step()) {
                val id_ = statementHolder.getString(sqlStatement)
                // The check skips rows whose id is not a key of the map.
                if (_map.containsKey(id_)) {
                    val id_1 = statementHolder.getString(0)
                    val type_ = converters.toMetadataType(statementHolder.getString(1))

                    val titleOverride_: String? = if (statementHolder.isNull(2)) {
                        null
                    } else {
                        statementHolder.getString(2)
                    }

                    // Stored as an integer, and any nonzero value reads as true.
                    val hidden_ = statementHolder.getLong(3).toInt() != 0
                    val lastPlayed_ = statementHolder.getLong(4)

                    val imageModelKey_: String? = if (statementHolder.isNull(5)) {
                        null
                    } else {
                        statementHolder.getString(5)
                    }

                    // A NULL column reaches the converter as null, so the converter decides what
                    // an absent extras value becomes.
                    val extras_ = converters.toExtrasMap(if (statementHolder.isNull(6)) {
                        null
                    } else {
                        statementHolder.getString(6)
                    })

                    val childIds_ = converters.toIdList(if (statementHolder.isNull(7)) {
                        null
                    } else {
                        statementHolder.getString(7)
                    })

                    val preferredPlayer_: String? = if (statementHolder.isNull(8)) {
                        null
                    } else {
                        statementHolder.getString(8)
                    }

                    val ignoredGames_ = converters.toIgnoredGamesMap(if (statementHolder.isNull(9)) {
                        null
                    } else {
                        statementHolder.getString(9)
                    })

                    val uriData_: String? = if (statementHolder.isNull(10)) {
                        null
                    } else {
                        statementHolder.getString(10)
                    }

                    val retroAchievementId_: String? = if (statementHolder.isNull(11)) {
                        null
                    } else {
                        statementHolder.getString(11)
                    }

                    // Nullable, unlike hidden: NULL means there is no override, which differs from
                    // false.
                    val isGameOverrideValue_: Int? = if (statementHolder.isNull(12)) {
                        null
                    } else {
                        statementHolder.getLong(12).toInt()
                    }
                    // 0 maps to false, any other value to true, and null stays null.
                    val isGameOverride_: Boolean? = if (isGameOverrideValue_ != null) isGameOverrideValue_ != 0 else null

                    _map.put(id_, ShortcutMetadataTable(
                        id_1,
                        type_,
                        titleOverride_,
                        hidden_,
                        lastPlayed_,
                        imageModelKey_,
                        extras_,
                        childIds_,
                        preferredPlayer_,
                        ignoredGames_,
                        uriData_,
                        retroAchievementId_,
                        isGameOverride_,
                        null
                    ))
                }
            }
        } finally {
            // Runs on every path, including the early return for a missing id column, so the
            // statement is always released.
            statementHolder.close()
        }
    }

    override suspend fun count(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int): Any? {
        val listener = CountQuery(scope, type, includeHidden, includeGames)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun countBeforeTitle(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, lower: Long, upper: Long, titleKey: String, rowId: Long): Any? {
        val listener = CountBeforeTitleQuery(includeHidden, includeGames, scope, type, lower, upper, titleKey, rowId)
        return DbRunner.perform(__db, true, false, listener)
    }

    /**
     * The trailing integer on PageFromRowQuery and PageQuery picks the result: 0 gives anchors, 1
     * gives items and 2 gives letter counts. SearchPageQuery uses the same values.
     */
    override suspend fun loadAnchorsFrom(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, rowId: Long, limit: Int, offset: Int): Any? {
        val listener = PageFromRowQuery(includeHidden, includeGames, scope, type, rowId, limit, offset, this@BrowseDao_Impl, 0)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchItemsFrom(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, rowId: Long, limit: Int, offset: Int): Any? {
        val listener = SearchPageFromRowQuery(this@BrowseDao_Impl, query, includeHidden, includeGames, scope, rowId, limit, offset, 1)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchCountBetween(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, lower: Long, upper: Long, rowId: Long): Any? {
        val listener = SearchCountBetweenQuery(this@BrowseDao_Impl, query, includeHidden, includeGames, scope, lower, upper, rowId)
        return DbRunner.perform(__db, true, false, listener)
    }

    /**
     * Only shortcuts is watched here, unlike observeEntries, so metadata edits alone do not make
     * this flow emit.
     */
    override fun observeShortcuts(type: Int): Flow<*> {
        val tables = arrayOf("shortcuts")
        val listener = ShortcutFlowQuery(type, this@BrowseDao_Impl, 0)
        return FlowBuilder.createFlow(__db, false, tables, listener)
    }

    override suspend fun searchItemsOfType(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any? {
        val listener = SearchTypePageQuery(type, limit, offset, this@BrowseDao_Impl, query, scope, includeHidden, includeGames)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchCountBefore(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, rowId: Long): Any? {
        val listener = SearchCountBeforeQuery(this@BrowseDao_Impl, query, includeHidden, includeGames, scope, rowId)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchAnchorsFrom(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, rowId: Long, limit: Int, offset: Int): Any? {
        val listener = SearchPageFromRowQuery(this@BrowseDao_Impl, query, includeHidden, includeGames, scope, rowId, limit, offset, 0)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun loadItemsFrom(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, rowId: Long, limit: Int, offset: Int): Any? {
        val listener = PageFromRowQuery(includeHidden, includeGames, scope, type, rowId, limit, offset, this@BrowseDao_Impl, 1)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchItems(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, limit: Int, offset: Int): Any? {
        val listener = SearchPageQuery(limit, offset, 1, this@BrowseDao_Impl, query, scope, includeHidden, includeGames)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchLetterCounts(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, limit: Int, offset: Int): Any? {
        val listener = SearchPageQuery(limit, offset, 2, this@BrowseDao_Impl, query, scope, includeHidden, includeGames)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun countTotal(): Any? {
        val listener = StaticQueryBlock(6)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun loadAnchors(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any? {
        val listener = PageQuery(includeHidden, includeGames, scope, type, limit, offset, this@BrowseDao_Impl, 0)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchCount(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String): Any? {
        val listener = SearchCountQuery(this@BrowseDao_Impl, query, includeHidden, includeGames, scope)
        return DbRunner.perform(__db, true, false, listener)
    }

    /**
     * The argument count sizes the pooled query, and a null args array counts as zero.
     */
    override suspend fun rawQuery(query: RawSqlQuery): Any? {
        val sql = query.sql as String
        val args = query.args as Array<Any?>?
        val pooledQuery = PooledQueries.acquire(args?.size ?: 0, sql)
        QueryArgs.bind(QueryProgram(pooledQuery), args)
        // The SQL is read back from the pooled query after binding, and that is what gets run and
        // captured.
        val pooledSql = pooledQuery.getSql()
        val statementQuery = RawStatementQuery(pooledSql, StatementBinder(pooledQuery, 15))
        val listener = CapturedQueryBlock(pooledSql, statementQuery, this@BrowseDao_Impl, 10)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchCountBeforeTitle(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, lower: Long, upper: Long, titleKey: String, rowId: Long): Any? {
        val listener = SearchCountBeforeTitleQuery(this@BrowseDao_Impl, query, includeHidden, includeGames, scope, lower, upper, titleKey, rowId)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun loadLetterCounts(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any? {
        val listener = PageQuery(includeHidden, includeGames, scope, type, limit, offset, this@BrowseDao_Impl, 2)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchCountOfType(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int): Any? {
        val listener = SearchTypeCountQuery(query, this@BrowseDao_Impl, includeHidden, includeGames, scope, type)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun loadItems(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any? {
        val listener = PageQuery(includeHidden, includeGames, scope, type, limit, offset, this@BrowseDao_Impl, 1)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun findByKey(key: String): Any? {
        val listener = KeyLookupQuery(this@BrowseDao_Impl, key)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun searchAnchors(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, limit: Int, offset: Int): Any? {
        val listener = SearchPageQuery(limit, offset, 0, this@BrowseDao_Impl, query, scope, includeHidden, includeGames)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun countBetween(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, lower: Long, upper: Long, rowId: Long): Any? {
        val listener = CountBetweenQuery(includeHidden, includeGames, scope, type, lower, upper, rowId)
        return DbRunner.perform(__db, true, false, listener)
    }

    override fun observeEntries(type: Int): Flow<*> {
        val tables = arrayOf("metadata", "shortcuts")
        val listener = ShortcutFlowQuery(type, this@BrowseDao_Impl, 1)
        return FlowBuilder.createFlow(__db, false, tables, listener)
    }

    override suspend fun findById(id: String): Any? {
        val listener = KeyLookupQuery(id, this@BrowseDao_Impl)
        return DbRunner.perform(__db, true, false, listener)
    }

    override suspend fun countBefore(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, rowId: Long): Any? {
        val listener = CountBeforeQuery(includeHidden, includeGames, scope, type, rowId)
        return DbRunner.perform(__db, true, false, listener)
    }

    companion object
}
