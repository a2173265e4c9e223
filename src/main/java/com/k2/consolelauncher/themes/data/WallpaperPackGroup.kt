/*
 * Gathers a pack's variants under one shared id, name, description and thumbnail.
 */
package com.k2.consolelauncher.themes.data

data class WallpaperPackGroup(
    val id: String,
    val name: String,
    val description: String,
    val thumbnailUrl: String?,
    val variants: List<WallpaperPackDetail>,
)
