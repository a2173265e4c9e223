package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Serializable background description for one surface: an image or a solid
 * color, with optional fit, scrim wash, blur and tint settings.
 *
 * Every field is optional and defaults to null.
 */
@Serializable
data class BackgroundSpec(
    val image: String? = null,
    val color: String? = null,
    val fit: String? = null,
    val wash: ScrimSpec? = null,
    val blur: Float? = null,
    val tintMode: String? = null,
    val tintSource: String? = null,
    val tintColor: String? = null,
    val tint: Float? = null,
    val follow: String? = null,
    val poster: String? = null
)
