/*
 * Takes no wrapped comparator, so it can start a chain. Pairs whose offer is online and whose
 * action is enabled sort ahead of every other pair.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState

internal class OnlineAndEnabledComparator : Comparator<Pair<OfferState, ActionState>> {
    override fun compare(left: Pair<OfferState, ActionState>, right: Pair<OfferState, ActionState>): Int =
        (right.first.online && right.second.enabled).compareTo(left.first.online && left.second.enabled)
}
