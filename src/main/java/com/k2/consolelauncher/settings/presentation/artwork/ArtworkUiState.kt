package com.k2.consolelauncher.settings.presentation.artwork

import com.k2.consolelauncher.core.model.ArtScreen

/** The whole Artwork screen lives in one state snapshot. */
data class ArtworkUiState(
    /** The art-bearing screens, in display order. */
    val screens: List<ScreenArtRow>,
    /** Tile styles, keyed by [ArtScreen]. */
    val styles: Map<ArtScreen, ScreenTileStyle>,
    val showAppBadge: Boolean,
    /** Whether stream logos get icon padding; null when not set. */
    val streamIconPadding: Boolean? = null
)
