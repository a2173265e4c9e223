/*
 * Compares with the primary comparator and, only on a tie, by stableKey string order; that step
 * casts both items to StableDisplayId, so other types throw ClassCastException on ties.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.StableDisplayId
import kotlin.comparisons.compareValues

class ThenByComparator<T>(private val primary: Comparator<T>) : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T
    ): Int {
        val compare = primary.compare(o1, o2)
        if (compare != 0) {
            return compare
        }

        return compareValues(
            (o1 as StableDisplayId).stableKey,
            (o2 as StableDisplayId).stableKey
        )
    }
}
