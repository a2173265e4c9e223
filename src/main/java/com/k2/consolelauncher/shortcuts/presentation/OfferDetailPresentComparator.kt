/*
 * Adds a tie-breaker after the wrapped comparator. Pairs that it ranks equal are ordered so that
 * offers whose detail value is non-null come first.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

internal class OfferDetailPresentComparator(
    private val previous: Comparator<Pair<OfferState, ActionState>>,
) : Comparator<Pair<OfferState, ActionState>> {
    override fun compare(left: Pair<OfferState, ActionState>, right: Pair<OfferState, ActionState>): Int {
        val topResult = previous.compare(left, right)
        if (topResult != 0) return topResult
        // With a detail on the left and none on the right, false.compareTo(true) = -1, so the left
        // pair sorts first.
        return (right.first.offer.detail.value != null).compareTo(left.first.offer.detail.value != null)
    }
}
