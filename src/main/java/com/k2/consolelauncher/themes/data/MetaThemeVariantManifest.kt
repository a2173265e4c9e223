package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One variant of a meta-theme pack manifest. Only the name is required; every other value left
 * null falls back to the pack-level value.
 */
@Serializable
internal data class MetaThemeVariantManifest(
    val name: String,
    val thumbnail: String? = null,
    val colors: MetaThemeColors? = null,
    val homeScreen: String? = null,
    val wallpaperPack: String? = null,
    val iconPack: String? = null,
    val dockPack: String? = null,
    val uiPack: String? = null,
    val startupPack: String? = null,
    val soundPack: String? = null,
    val screenSettings: MetaThemeScreenSettings? = null,
    val tokens: JsonElement? = null,
)
