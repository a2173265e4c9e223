/*
 * Orders pairs by their second, string element alone. The first element never affects the order.
 */
package com.k2.consolelauncher.shortcuts.domain

import java.util.Comparator

internal class TitleOrderComparator<T> : Comparator<Pair<T, String>> {
    override fun compare(a: Pair<T, String>, b: Pair<T, String>): Int = a.second.compareTo(b.second)
}
