package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * A gradient as a token value: its kind, an angle and the color stops.
 */
@Serializable
data class GradientSpec(
    val kind: String? = null,
    val angle: Float? = null,
    val stops: List<GradientStop>? = null,
)
