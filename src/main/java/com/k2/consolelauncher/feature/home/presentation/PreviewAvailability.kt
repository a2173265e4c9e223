package com.k2.consolelauncher.feature.home.presentation

/**
 * What media exist for the focused app.
 */
data class PreviewAvailability(
    val video: Boolean,
    val screenshot: Boolean,
    val boxArt: Boolean,
    val fanart: Boolean,
    val titleScreen: Boolean = false,
    val icon: Boolean = false,
    val tile: Boolean = false,
    val tileChosen: Boolean = false,
    val tileAspect: Float = 0f,
    val tileIsCollage: Boolean = false,
    val scene: Boolean = false,
    /** Aspect ratio per art slot. */
    val aspects: Map<PreviewArt, Float> = emptyMap(),
)
