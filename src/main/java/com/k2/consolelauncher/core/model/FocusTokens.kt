package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Focus ring/glow tokens a theme can set.
 */
@Serializable
data class FocusTokens(
    val highlight: Boolean? = null,
    val style: String? = null,
    val thickness: String? = null,
    val color: String? = null,
    val image: String? = null
)
