/*
 * Holds a theme pack manifest as a serializable data class, with tokens kept as raw, undecoded
 * JSON.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The generated serializer needs only id and name in the input; every other missing key takes its
 * default (an empty string, an empty map, false or null), so a minimal manifest still decodes.
 */
@Serializable
internal data class MetaThemePackManifest(
    val id: String,
    val name: String,
    val description: String = "",
    val thumbnail: String = "",
    val variants: Map<String, MetaThemeVariantManifest> = emptyMap(),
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
    val format: Int? = null,
    val version: String? = null,
    val size: Long? = null,
    val tintable: Boolean = false,
    val iconStyle: String? = null,
    val url: String? = null,
)
