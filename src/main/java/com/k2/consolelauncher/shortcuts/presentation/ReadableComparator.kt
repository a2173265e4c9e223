/*
 * Breaks the ties left by the wrapped comparator by ordering on the offer's readable value,
 * highest first.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

internal class ReadableComparator(
    private val previous: Comparator<Pair<OfferState, ActionState>>,
) : Comparator<Pair<OfferState, ActionState>> {
    override fun compare(left: Pair<OfferState, ActionState>, right: Pair<OfferState, ActionState>): Int {
        val topResult = previous.compare(left, right)
        if (topResult != 0) return topResult
        // Equal readable values return 0, which leaves the order to any comparator that wraps this
        // one.
        return right.first.readable.compareTo(left.first.readable)
    }
}
