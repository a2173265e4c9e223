/*
 * Adds one tie-breaker to a chain of comparators over offer and action pairs. The wrapped
 * comparator decides first, and only the pairs it ranks equal are ordered here.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

internal class DownloadQualityFieldComparator(
    private val previous: Comparator<Pair<OfferState, ActionState>>,
) : Comparator<Pair<OfferState, ActionState>> {
    override fun compare(left: Pair<OfferState, ActionState>, right: Pair<OfferState, ActionState>): Int {
        val topResult = previous.compare(left, right)
        if (topResult != 0) return topResult
        // Operands are swapped so higher scores sort first: a left score of 5 and a right score of
        // 3 give 3.compareTo(5) = -1, so the left pair leads.
        return right.first.downloadQuality.score.compareTo(left.first.downloadQuality.score)
    }
}
