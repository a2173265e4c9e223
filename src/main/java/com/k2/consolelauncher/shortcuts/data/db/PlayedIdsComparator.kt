/*
 * Orders rows by lastPlayed descending, most recent first; equal times compare as 0.
 */
package com.k2.consolelauncher.shortcuts.data.db

class PlayedIdsComparator : Comparator<MarkedRow> {
    override fun compare(a: MarkedRow, b: MarkedRow): Int =
        compareValues(b.lastPlayed, a.lastPlayed)
}
