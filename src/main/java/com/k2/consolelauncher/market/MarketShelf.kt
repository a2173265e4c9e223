package com.k2.consolelauncher.market

/**
 * One titled row of apps on the Market screen.
 */
data class MarketShelf(
    val title: String,
    val apps: List<MarketAppItem>,
)
