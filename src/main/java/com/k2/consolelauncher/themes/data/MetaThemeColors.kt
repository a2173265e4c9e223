package com.k2.consolelauncher.themes.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MetaThemeColors - Color definitions of a theme variant
 */
@Serializable
data class MetaThemeColors(
    @SerialName("primary") val primary: String,
    @SerialName("surface") val surface: String,
    @SerialName("background") val background: String
)
