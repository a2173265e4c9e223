/*
 * Links a wallpaper slot key to a local filename and its source URL.
 */
package com.k2.consolelauncher.themes.data

data class WallpaperPackEntry(
    val slotKey: String,
    val localFilename: String,
    val sourceUrl: String,
)
