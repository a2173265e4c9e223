/*
 * Applies the wrapped comparator first and breaks ties by stableKey string order, so equal types
 * still sort deterministically.
 */
package com.k2.consolelauncher.core.model

internal class MainDisplayThenBy(
    private val comparator: Comparator<StableDisplayId>,
) : Comparator<StableDisplayId> {
    override fun compare(a: StableDisplayId, b: StableDisplayId): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues(a.stableKey, b.stableKey)
    }
}
