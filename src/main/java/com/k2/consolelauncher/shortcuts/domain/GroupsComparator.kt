/*
 * Orders integer lists by their first element only.
 */
package com.k2.consolelauncher.shortcuts.domain

internal class GroupsComparator : Comparator<List<Int>> {

    override fun compare(
        o1: List<Int>,
        o2: List<Int>,
    ): Int {
        // An empty list makes first() throw.
        return compareValues(
            o1.first(),
            o2.first(),
        )
    }
}
