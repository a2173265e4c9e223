/*
 * Consults the title comparator only when the wrapped comparator returns 0.
 */
package com.k2.consolelauncher.feature.home.domain

// then by title, using the given string comparator
class PreviewRankingThenBy(private val firstComparator: Comparator<PreviewCandidate>, private val secondComparator: Comparator<String>) :
    Comparator<PreviewCandidate> {
    override fun compare(first: PreviewCandidate, second: PreviewCandidate): Int {
        val compare = firstComparator.compare(first, second)
        if (compare != 0) return compare
        // Case and locale rules come from whichever string comparator is passed in.
        return secondComparator.compare(first.title, second.title)
    }
}
