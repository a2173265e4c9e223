/*
 * Immutable bundle of the market screen's values, whose defaults give a ready, Ok screen with no
 * version, a default query, empty lists and nothing selected.
 */
package com.k2.consolelauncher.market

data class MarketUiState(
    val phase: MarketPhase = MarketPhase.Ready,
    val status: MarketStatus = MarketStatus.Ok,
    val version: Int? = null,
    val query: MarketQuery = MarketQuery(),
    val categories: List<String> = emptyList(),
    val shelves: List<MarketShelf> = emptyList(),
    val featured: MarketAppItem? = null,
    val installed: Set<String> = emptySet(),
    val selectedApp: MarketAppItem? = null
)
