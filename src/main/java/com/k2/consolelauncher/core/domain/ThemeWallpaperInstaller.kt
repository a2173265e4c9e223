package com.k2.consolelauncher.core.domain

import unnamed.ScaledProgressAction

interface ThemeWallpaperInstaller {
    suspend fun restoreDefault()

    /**
     * Progress is reported through onProgress while the wallpaper is installed from the source
     * URI.
     */
    suspend fun installWallpaper(
        sourceUri: String,
        onProgress: ScaledProgressAction,
    )

    suspend fun installWallpaperFromCache(
        cacheName: String,
        onProgress: ScaledProgressAction,
    )
}
