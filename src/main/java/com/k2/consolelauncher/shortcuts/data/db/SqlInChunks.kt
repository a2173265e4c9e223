package com.k2.consolelauncher.shortcuts.data.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

// Splits the values into chunks small enough to be bound in a single SQL IN (...) list.
internal fun <T> Collection<T>.chunkForSqlIn(): List<List<T>> = chunked(SQL_IN_CHUNK_SIZE)

/**
 * Empty input emits one empty list without querying. Several chunks are combined, so nothing emits
 * until every chunk has emitted once.
 */
internal inline fun <T : Any?, reified R : Any> Collection<T>.observeChunkedForSqlIn(noinline query: (Set<T>) -> Flow<List<R>>): Flow<List<R>> {
    val chunks = chunkForSqlIn()
    return when (chunks.size) {
        0 -> flowOf(emptyList())
        1 -> query(chunks.first().toSet())
        // One flow per chunk; the latest results of all chunks are merged into one list
        else -> combine(chunks.map { query(it.toSet()).distinctUntilChanged() }) { rows -> rows.toList().flatten() }
    }
}

/**
 * Chunks run one after another and results keep chunk order; an empty collection runs no query and
 * returns an empty list.
 */
internal suspend inline fun <T, R> Collection<T>.queryChunkedForSqlIn(query: suspend (Set<T>) -> List<R>): List<R> {
    val results = mutableListOf<R>()
    chunkForSqlIn().forEach { chunk ->
        results.addAll(query(chunk.toSet()))
    }
    return results
}

/**
 * Kept below 999, the older SQLite limit on bound parameters per statement.
 */
private const val SQL_IN_CHUNK_SIZE = 900 // < 999
