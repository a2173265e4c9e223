/*
 * Holds a browse base's anchor keys, its row total, the anchor spacing and its letter counts, and
 * maps any key to the anchor segment it falls in.
 */
package com.k2.consolelauncher.shortcuts.data.db

class BaseLayout(
    val base: BrowseBase,
    val anchors: List<BrowseKey>,
    val total: Int,
    val every: Int,
    val letterCounts: List<Pair<String, Int>>
) {
    /**
     * Binary search for the last anchor that sorts at or before key under the base comparator. A
     * key ahead of every anchor, or an empty anchor list, gives 0. With rowid anchors 1, 50, 100
     * and key rowid 75: mid 1 (50 <= 75, lo 1), then mid 2 (100 > 75, hi 1), so the result is 1.
     */
    fun segmentOf(key: BrowseKey): Int {
        var lo = 0
        var hi = anchors.lastIndex
        while (lo < hi) {
            // Rounding mid up keeps the lo = mid branch from looping forever on a two-element
            // range.
            val mid = (lo + hi + 1) ushr 1
            if (base.comparator.compare(anchors[mid], key) <= 0) lo = mid else hi = mid - 1
        }
        return lo
    }
}
