/*
 * Orders indices by the lastPlayed value of list at each index, with larger values first. Equal
 * values compare as 0.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

internal class LastPlayedDescComparator<T>(private val list: List<ShortcutData>) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int =
        list[b].metadata.commonMetadata.lastPlayed.compareTo(list[a].metadata.commonMetadata.lastPlayed)
}
