/*
 * Orders indices by the string at each index in names, using String.compareTo.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

internal class NameIndexComparator<T>(private val names: Array<String>) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = names[a].compareTo(names[b])
}
