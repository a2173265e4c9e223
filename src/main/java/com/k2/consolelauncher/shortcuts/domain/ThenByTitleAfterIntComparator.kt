/*
 * Applies comparator first. Only when that result is 0 does it break the tie by comparing the
 * names at both indices.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

internal class ThenByTitleAfterIntComparator<T>(
    private val comparator: Comparator<Int>,
    private val names: Array<String>,
) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = comparator.compare(a, b).takeIf { it != 0 } ?: names[a].compareTo(names[b])
}
