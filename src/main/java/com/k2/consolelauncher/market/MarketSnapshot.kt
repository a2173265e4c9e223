/*
 * Serializable pairing of optional market info with its app list.
 */
package com.k2.consolelauncher.market

import kotlinx.serialization.Serializable

@Serializable
data class MarketSnapshot(
    val info: MarketInfo?,
    val apps: List<MarketAppItem>
)
