package com.k2.consolelauncher.core.domain

/**
 * Source of the wallpaper's dominant colour, read asynchronously.
 */
interface WallpaperColorGateway {
    /** The wallpaper's dominant color as an ARGB int, or `null` if unavailable. */
    suspend fun argb(): Int?
}
