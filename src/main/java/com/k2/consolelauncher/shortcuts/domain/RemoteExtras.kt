package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameOffers

/** Parse a ShortcutInfo's wire extras map back into the typed remote-offer list. */
object RemoteExtras {
    fun parseOffers(extras: Map<String, String>): List<GameOffer> {
        val raw = extras["remote.offers"]
        // A missing or blank "remote.offers" entry means no offers.
        if (raw.isNullOrBlank()) return emptyList()
        return runCatching {
            GameOffers.lazySerializer.decodeFromString(GameOffers.offerListSerializer, raw)
        }.getOrElse { emptyList() }
    }

    /** The extras entry that [parseOffers] reads back. */
    fun serialize(offers: List<GameOffer>): Map<String, String> =
        mapOf("remote.offers" to GameOffers.lazySerializer.encodeToString(GameOffers.offerListSerializer, offers))
}
