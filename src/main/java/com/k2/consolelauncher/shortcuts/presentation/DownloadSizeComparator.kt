/*
 * Wraps a comparator and breaks its ties by download size, largest first, so it can sit anywhere
 * in a chain of these comparators.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

internal class DownloadSizeComparator(
    private val previous: Comparator<Pair<OfferState, ActionState>>,
) : Comparator<Pair<OfferState, ActionState>> {
    override fun compare(left: Pair<OfferState, ActionState>, right: Pair<OfferState, ActionState>): Int {
        val topResult = previous.compare(left, right)
        if (topResult != 0) return topResult
        // A missing size counts as -1, so an offer with an unknown size sorts after every offer
        // whose size is zero or more.
        return (right.first.downloadQuality.size ?: -1L)
            .compareTo(left.first.downloadQuality.size ?: -1L)
    }
}
