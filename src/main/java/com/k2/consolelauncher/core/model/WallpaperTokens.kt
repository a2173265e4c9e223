/*
 * Holds two optional, serializable wallpaper strings, top and bottom, each null when absent.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class WallpaperTokens(
    val top: String? = null,
    val bottom: String? = null,
)
