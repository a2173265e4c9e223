package com.k2.consolelauncher.core.domain.games

/** Where an offered copy would come from, for ranking offers. */
enum class OfferQuality {
    LOCAL,
    CLOUD,
    STREAM,
    UNSPECIFIED,
}
