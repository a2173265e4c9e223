/*
 * Orders indices ascending by the int stored at each index in values.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

internal class IntIndexComparator<T>(private val values: IntArray) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = values[a].compareTo(values[b])
}
