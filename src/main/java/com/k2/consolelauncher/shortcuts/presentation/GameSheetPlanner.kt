package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState
import unnamed.OfferQuality

internal object GameSheetPlanner {

    // The offer with the highest quality rank; on a tie the earlier one wins.
    internal fun pickBestOffer(offers: ArrayList<Pair<OfferState, ActionState>>): OfferState =
        offers.reduce { best, next ->
            if (offerRank(next.first) > offerRank(best.first)) next else best
        }.first

    /**
     * Higher is better; null quality ranks with STREAM, and UNSPECIFIED always ranks lowest.
     */
    internal fun offerRank(offer: OfferState): Int =
        when (offer.quality) {
            OfferQuality.LOCAL -> 3
            OfferQuality.CLOUD -> 2
            null, OfferQuality.STREAM -> 1
            OfferQuality.UNSPECIFIED -> 0
        }
}
