/*
 * The operands go to compareValues swapped, so 3 sorts before 1, and equal values return 0.
 */
package com.k2.consolelauncher.feature.home.domain

// higher mediaTypes value first
class PreviewRankingCompareByDescending : Comparator<PreviewCandidate> {
    override fun compare(first: PreviewCandidate, second: PreviewCandidate): Int = compareValues(second.mediaTypes, first.mediaTypes)
}
