/*
 * Breaks ties from the wrapped comparator by lastPlayedMs, newest first.
 */
package com.k2.consolelauncher.feature.home.domain

// then most recently played first
class PreviewRankingThenByDescending(private val firstComparator: Comparator<PreviewCandidate>) : Comparator<PreviewCandidate> {
    override fun compare(first: PreviewCandidate, second: PreviewCandidate): Int {
        val compare = firstComparator.compare(first, second)
        if (compare != 0) return compare
        // With swapped operands, 2000 against 1000 gives a negative result, so the later play
        // sorts first.
        return compareValues(second.lastPlayedMs, first.lastPlayedMs)
    }
}
