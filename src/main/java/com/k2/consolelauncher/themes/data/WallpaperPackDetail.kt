/*
 * Holds one wallpaper pack variant with its ordered list of wallpaper entries.
 */
package com.k2.consolelauncher.themes.data

data class WallpaperPackDetail(
    val id: String,
    val name: String,
    val description: String,
    val thumbnailUrl: String?,
    val entries: List<WallpaperPackEntry>,
)
