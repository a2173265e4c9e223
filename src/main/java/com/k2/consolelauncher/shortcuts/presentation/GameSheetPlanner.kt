package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.ActionState
import com.k2.consolelauncher.core.domain.games.OfferState
import com.k2.consolelauncher.core.domain.games.OfferQuality
import com.k2.consolelauncher.core.domain.games.SourceAction

internal object GameSheetPlanner {

    /**
     * The sheet's plan: a play row for every offer that can stream, the download section for the
     * best offer that can be downloaded (the rest as other sources), and where focus opens: Play
     * when the game can be played here, else the first ready stream, the download, or Close.
     */
    internal fun pickPlan(offers: List<OfferState>, canPlay: Boolean): GameSheetPlan {
        val streams = ArrayList<Pair<OfferState, ActionState>>()
        val downloads = ArrayList<Pair<OfferState, ActionState>>()
        for (offer in offers) {
            for (action in offer.actions) {
                when (action.action) {
                    SourceAction.STREAM -> streams.add(offer to action)
                    SourceAction.DOWNLOAD -> downloads.add(offer to action)
                }
            }
        }
        val bestStream = if (streams.isEmpty()) null else pickBestOffer(streams)
        val playOn = streams.map { (offer, action) ->
            val availability = when {
                !offer.online -> PlayAvailability.Asleep
                action.enabled -> PlayAvailability.Ready(null)
                else -> PlayAvailability.Blocked(action.note)
            }
            PlayRow(offer, availability, offer == bestStream, action.warning)
        }
        val download = if (downloads.isEmpty()) {
            null
        } else {
            val chosen = pickBestOffer(downloads)
            val action = downloads.first { it.first == chosen }.second
            DownloadPlan(chosen, action, chosen.online && action.enabled, downloads.map { it.first }.filter { it != chosen })
        }
        val firstReady = playOn.firstOrNull { it.availability is PlayAvailability.Ready }
        val focus = when {
            canPlay -> SheetFocus.Play
            firstReady != null -> SheetFocus.Row(firstReady.state.offer)
            download?.enabled == true -> SheetFocus.Download
            else -> SheetFocus.Close
        }
        return GameSheetPlan(playOn, download, focus)
    }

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
