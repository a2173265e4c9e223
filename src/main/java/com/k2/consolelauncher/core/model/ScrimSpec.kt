/*
 * Serializable scrim color, alpha and tint, each optional and defaulting to null.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ScrimSpec(
    val color: String? = null,
    val alpha: Float? = null,
    val tint: Float? = null
)
