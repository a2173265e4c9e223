package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/** One variant of a wallpaper pack. */
@Serializable
data class WallpaperPackVariantManifest(
    val name: String,
    /** Optional thumbnail path. */
    val thumbnail: String? = null,

    val wallpapers: Map<String, String> = emptyMap(),
)
