package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

/**
 * Entries that tie on the wrapped order are sorted by last played, most recent first.
 */
internal class ThenByLastPlayedDescComparator<T>(
    private val comparator: Comparator<Int>,
    private val values: IntArray,
    private val list: List<ShortcutData>,
) : Comparator<Int> {
    // Only entries whose value is 0 are ordered by last played; all others count as 0.
    override fun compare(a: Int, b: Int): Int = comparator.compare(a, b).takeIf { it != 0 } ?: list[b].let { it ->
        if (values[b] == 0) it.metadata.commonMetadata.lastPlayed else 0L
    }.compareTo(if (values[a] == 0) list[a].metadata.commonMetadata.lastPlayed else 0L)
}
