package com.k2.consolelauncher.ui.theme

/**
 * Artwork keys for an icon's mask and overlay.
 */
data class ClIconOverlay(
    val mask: String? = null,
    val overlay: String? = null,
)
