/*
 * Builds a FilteredLayout by launching three fetches in the caller's scope, awaiting all of them,
 * then merging hidden rows and played rows into one key list ordered by the base layout's
 * comparator. The showHidden and showPlayed flags decide which rows take part, and the merge is a
 * two-pointer walk that emits every input key exactly once.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.BrowseKey
import com.k2.consolelauncher.shortcuts.data.db.FilteredLayout
import com.k2.consolelauncher.shortcuts.data.db.MarkedRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Fetches base layout, hidden rows, and played rows concurrently and combines them into a [FilteredLayout]. */
internal suspend fun BrowsePagingRepository.buildFilteredLayout(
    scope: CoroutineScope,
    showHidden: Boolean,
    showPlayed: Boolean,
    baseId: BrowsePagingRepository.BaseId,
): FilteredLayout {
    // All three async calls start before any await, so the fetches can overlap.
    val baseDeferred = scope.async { fetchBaseLayout(baseId) }
    val hiddenDeferred = scope.async { fetchHiddenRows(showHidden, baseId) }
    val playedDeferred = scope.async { loadPlayedRows(showPlayed, this@buildFilteredLayout, baseId) }

    val base = baseDeferred.await()
    val hiddenRows = hiddenDeferred.await()
    val playedRows = playedDeferred.await()

    val layoutRows = mergeSortedRows(
        rows = if (showHidden) emptyList() else hiddenRows,
        playedRows = if (showPlayed) playedRows.filter { showHidden || !it.marked } else emptyList(),
        comparator = base.base.comparator,
    )
    return FilteredLayout(base = base, rows = layoutRows)
}

/** Merges two sorted row lists into one key list; a played row is taken unless the other row sorts strictly before it. */
private fun mergeSortedRows(
    rows: List<MarkedRow>,
    playedRows: List<MarkedRow>,
    comparator: Comparator<in BrowseKey>,
): List<BrowseKey> {
    val keys = ArrayList<BrowseKey>(rows.size + playedRows.size)
    var rowIndex = 0
    var playedIndex = 0
    while (rowIndex < rows.size || playedIndex < playedRows.size) {
        // Ties favour the played row: with rows A, C and played rows B, C, the output is A, B, C
        // (played), C (row), so duplicates are kept.
        if (playedIndex != playedRows.size &&
            (rowIndex >= rows.size || comparator.compare(rows[rowIndex].key, playedRows[playedIndex].key) >= 0)
        ) {
            keys.add(playedRows[playedIndex].key)
            playedIndex++
        } else {
            keys.add(rows[rowIndex].key)
            rowIndex++
        }
    }
    return keys
}
