/*
 * Delegates to comparator and uses names[a].compareTo(names[b]) as a tie-breaker only when
 * comparator returns 0.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

internal class ThenByTitleComparator<T>(
    private val comparator: Comparator<Int>,
    private val names: Array<String>,
) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = comparator.compare(a, b).takeIf { it != 0 } ?: names[a].compareTo(names[b])
}
