/*
 * Serializable manifest for a wallpaper pack with variants keyed by string; a missing description,
 * thumbnail or variants map decodes to its default.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class WallpaperPackManifest(
    val id: String,
    val name: String,
    val description: String = "",
    val thumbnail: String? = null,
    val variants: Map<String, WallpaperPackVariantManifest> = emptyMap(),
)
