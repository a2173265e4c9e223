package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase

/**
 * Offset-based PagingSource: the key of a page is the row offset of its first item.
 *
 * Registers an invalidation tracker observer on the `shortcuts` and `metadata` tables and
 * invalidates itself when either of them changes.
 *
 * [total] — lambda returning the total row count. It is fetched once and cached, and used to
 * compute [LoadResult.Page.itemsAfter] and the next key.
 * [fetch] — lambda loading up to `pageSize` rows starting at `offset`.
 */
class OffsetPagingSource(
    private val db: ShortcutDatabase,
    private val total: suspend () -> Int,
    private val fetch: suspend (offset: Int, pageSize: Int) -> List<@JvmSuppressWildcards Any>,
) : androidx.paging.PagingSource<Int, Any>() {

    /**
     * Cached for the lifetime of this source; a changed count is picked up only after invalidation
     * creates a new source.
     */
    private var cachedTotal: Int? = null

    private val observer = object : androidx.room.InvalidationTracker.Observer("shortcuts", "metadata") {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        db.invalidationTracker.addObserver(observer)
        // Removes the observer once invalidated so a dead source is not kept alive by the database
        // tracker.
        registerInvalidatedCallback {
            db.invalidationTracker.removeObserver(observer)
        }
    }

    /** After an invalidation the reload starts half an initial load ahead of the last position read. */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        val totalCount = cachedTotal ?: total().also { cachedTotal = it }
        val items: List<Any> = fetch(offset, params.loadSize)
        // With offset 40 and loadSize 20, prevKey is 20; with offset 10 it is clamped to 0. An
        // empty page or reaching the total ends paging. With total 45 and 5 items at offset 40,
        // itemsAfter is 0.
        return LoadResult.Page(
            data = items,
            prevKey = if (offset == 0) null else (offset - params.loadSize).coerceAtLeast(0),
            nextKey = if (offset + items.size >= totalCount || items.isEmpty()) null else offset + items.size,
            itemsBefore = offset,
            itemsAfter = (totalCount - offset - items.size).coerceAtLeast(0),
        )
    }
}
