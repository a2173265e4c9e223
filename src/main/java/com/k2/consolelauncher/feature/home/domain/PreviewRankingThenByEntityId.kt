/*
 * Adds a final tie-break on entity id, ascending, after the wrapped comparator reports equality.
 */
package com.k2.consolelauncher.feature.home.domain

/** Remaining ties break by entity id. */
class PreviewRankingThenByEntityId(private val firstComparator: Comparator<PreviewCandidate>) : Comparator<PreviewCandidate> {
    override fun compare(first: PreviewCandidate, second: PreviewCandidate): Int {
        val compare = firstComparator.compare(first, second)
        if (compare != 0) return compare
        // Only candidates with equal ids still compare as 0 here.
        return compareValues(first.entity.id, second.entity.id)
    }
}
