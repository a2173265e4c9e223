/*
 * Immutable value pairing app items with optional market info and origin.
 */
package com.k2.consolelauncher.market

data class MarketCatalogue(
    val apps: List<MarketAppItem>,
    val info: MarketInfo?,
    val origin: MarketOrigin,
)
