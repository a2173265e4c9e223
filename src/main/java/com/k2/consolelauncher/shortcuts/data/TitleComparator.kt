/*
 * Orders pairs by their second string in natural, case-sensitive order.
 */
package com.k2.consolelauncher.shortcuts.data

class TitleComparator : Comparator<Pair<*, String>> {
    override fun compare(left: Pair<*, String>, right: Pair<*, String>): Int {
        return compareValues(left.second, right.second)
    }
}
