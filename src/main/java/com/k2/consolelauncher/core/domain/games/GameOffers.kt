/*
 * Holds shared serialization pieces for GameOffer lists.
 */
package com.k2.consolelauncher.core.domain.games

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Shared serialization helpers for [GameOffer]. */
object GameOffers {
    val offerListSerializer: KSerializer<List<GameOffer>> = ListSerializer(GameOffer.serializer())
    val lazySerializer by lazy {
        Json {
            // Writes fields even when they equal their defaults.
            encodeDefaults = true
            // Nulls and unknown enum values fall back to field defaults.
            coerceInputValues = true
        }
    }
}
