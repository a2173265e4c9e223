/*
 * Serializable root of the wallpaper pack index; a missing packs field decodes as an empty list.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
internal data class WallpaperPacksIndex(
    val packs: List<WallpaperPackManifest> = emptyList(),
)
