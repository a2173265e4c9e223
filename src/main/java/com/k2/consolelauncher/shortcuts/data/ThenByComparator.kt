/*
 * Wraps a comparator and breaks its ties by comparing the pairs' second elements in natural order.
 */
package com.k2.consolelauncher.shortcuts.data

class ThenByComparator<T>(
    private val comparator: Comparator<Pair<*, T>>,
) : Comparator<Pair<*, T>> {
    override fun compare(left: Pair<*, T>, right: Pair<*, T>): Int {
        val primary = comparator.compare(left, right)
        if (primary != 0) return primary
        // Second values must be Comparable for this cast to succeed, and nulls sort before any
        // non-null value.
        return compareValues(left.second as Comparable<Any>?, right.second as Comparable<Any>?)
    }
}
