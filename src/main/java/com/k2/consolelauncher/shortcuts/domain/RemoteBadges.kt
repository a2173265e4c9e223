package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.games.SourceOrigin
import com.k2.consolelauncher.shortcuts.presentation.RemoteBadgeState
import kotlinx.coroutines.flow.Flow

/**
 * Turns a game's remote offers and the source origins into a [RemoteBadgeState],
 * or null when the game has no offers or the chosen offer has no actions.
 */
class RemoteBadges(val sources: GameSources) {

    /** The badge of [entity]'s [offers], built again each time the sources' origins change. */
    fun flow(entity: ShortcutEntity, offers: List<GameOffer>): Flow<RemoteBadgeState?> =
        RemoteBadgesFlowMap(sources.offers, offers)

    companion object {
        const val VERSION = 0

        fun build(offers: List<GameOffer>, origins: List<SourceOrigin>): RemoteBadgeState? {
            if (offers.isEmpty()) return null
            // Prefer an offer whose origin is online and readable, then one that is online, then the first.
            val offer = offers
                .firstOrNull { findOrigin(origins, it)?.online == true && findOrigin(origins, it)?.readable == true }
                ?: offers.firstOrNull { findOrigin(origins, it)?.online == true }
                ?: offers.first()
            // Checked after choosing, so another offer with actions never replaces a chosen offer
            // without any.
            if (offer.actions.isEmpty()) return null
            // Offline only when no offer at all has an online origin, even if the chosen one is
            // offline.
            val offline = offers.none { findOrigin(origins, it)?.online == true }
            return RemoteBadgeState(
                deviceName = offer.originName,
                offline = offline,
                stream = offer.actions.contains(SourceAction.STREAM),
                download = offer.actions.contains(SourceAction.DOWNLOAD),
            )
        }

        /**
         * An origin matches only when both sourceId and originId equal the offer's; otherwise
         * null, counted as not online.
         */
        private fun findOrigin(origins: List<SourceOrigin>, offer: GameOffer): SourceOrigin? =
            origins.firstOrNull { it.sourceId == offer.sourceId && it.originId == offer.originId }
    }
}
