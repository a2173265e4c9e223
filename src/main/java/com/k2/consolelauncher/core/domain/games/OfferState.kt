package com.k2.consolelauncher.core.domain.games

/**
 * Everything about one offer that the row renders: its lines, match quality, problem, actions,
 * download quality and readability.
 */
data class OfferState(
    val offer: GameOffer,
    val online: Boolean,
    val lines: List<String> = emptyList(),
    val quality: OfferQuality? = null,
    val problem: String? = null,
    val actions: List<ActionState> = emptyList(),
    val downloadQuality: DownloadQuality = DownloadQuality(),
    /** Whether the downloaded item can be opened. */
    val readable: Boolean = true,
)
