package com.k2.consolelauncher.shortcuts.data.db

import unnamed.RawSqlQuery
import kotlinx.coroutines.flow.Flow

/**
 * Count and page methods take the same includeHidden, includeGames and scope filters, so counts
 * and pages over the same filters cover the same rows. The "From" variants page onward from a row
 * id, and "Before"/"Between" count rows ahead of a key or inside lower..upper.
 */
interface BrowseDao {
    fun observeScope(type: Int, scope: String): Flow<*>

    suspend fun count(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int): Any?

    suspend fun countBeforeTitle(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, lower: Long, upper: Long, titleKey: String, rowId: Long): Any?

    suspend fun loadAnchorsFrom(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, rowId: Long, limit: Int, offset: Int): Any?

    suspend fun searchItemsFrom(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, rowId: Long, limit: Int, offset: Int): Any?

    suspend fun searchCountBetween(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, lower: Long, upper: Long, rowId: Long): Any?

    fun observeShortcuts(type: Int): Flow<*>

    suspend fun searchItemsOfType(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any?

    suspend fun searchCountBefore(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, rowId: Long): Any?

    suspend fun searchAnchorsFrom(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, rowId: Long, limit: Int, offset: Int): Any?

    suspend fun loadItemsFrom(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, rowId: Long, limit: Int, offset: Int): Any?

    suspend fun searchItems(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, limit: Int, offset: Int): Any?

    suspend fun searchLetterCounts(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, limit: Int, offset: Int): Any?

    suspend fun countTotal(): Any?

    suspend fun loadAnchors(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any?

    suspend fun searchCount(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String): Any?

    suspend fun rawQuery(query: RawSqlQuery): Any?

    suspend fun searchCountBeforeTitle(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, lower: Long, upper: Long, titleKey: String, rowId: Long): Any?

    suspend fun loadLetterCounts(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any?

    suspend fun searchCountOfType(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int): Any?

    suspend fun loadItems(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, limit: Int, offset: Int): Any?

    suspend fun findByKey(key: String): Any?

    suspend fun searchAnchors(query: String, includeHidden: Boolean, includeGames: Boolean, scope: String, limit: Int, offset: Int): Any?

    suspend fun countBetween(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, lower: Long, upper: Long, rowId: Long): Any?

    fun observeEntries(type: Int): Flow<*>

    /**
     * findById and findByKey both take a String but pass it to KeyLookupQuery in a different
     * argument order, which chooses which lookup runs.
     */
    suspend fun findById(id: String): Any?

    suspend fun countBefore(includeHidden: Boolean, includeGames: Boolean, scope: String, type: Int, rowId: Long): Any?
}
