/*
 * Holds optional tile settings for one screen; every field defaults to null, so a partial
 * serialized spec still decodes.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class TileScreenTokens(
    val plate: String? = null,
    val shape: String? = null,
    val hoverScale: Float? = null,
    val iconInset: Boolean? = null,
)
