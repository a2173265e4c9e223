/*
 * Extends the wrapped comparator with one more key. Only the pairs it ranks equal are then ordered
 * by whether their download quality is flagged.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

internal class DownloadQualityFlagComparator(
    private val previous: Comparator<Pair<OfferState, ActionState>>,
) : Comparator<Pair<OfferState, ActionState>> {
    override fun compare(left: Pair<OfferState, ActionState>, right: Pair<OfferState, ActionState>): Int {
        val topResult = previous.compare(left, right)
        if (topResult != 0) return topResult
        // The negation puts unflagged offers first: with left unflagged and right flagged,
        // false.compareTo(true) = -1, so the left pair sorts ahead.
        return (!right.first.downloadQuality.flagged).compareTo(!left.first.downloadQuality.flagged)
    }
}
