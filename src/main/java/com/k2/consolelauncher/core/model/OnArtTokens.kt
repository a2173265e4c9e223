package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Per-layout "on art" tokens. Each field is optional and stays null when a layout
 * leaves it out.
 */
@Serializable
data class OnArtTokens(
    val ink: String? = null,
    val mutedAlpha: Float? = null,
    val shadowColor: String? = null,
    val shadowAlpha: Float? = null,
    val shadowBlur: Float? = null,
)
