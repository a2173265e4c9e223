/*
 * Suspending wallpaper operations restore the default, or install from a source URI or a cache
 * name, report Float progress and return a Boolean.
 */
package com.k2.consolelauncher.core.domain

interface ThemeWallpaperInstaller {
    suspend fun restoreDefault()

    suspend fun installWallpaper(
        sourceUri: String,
        onProgress: (Float) -> Unit,
    ): Boolean

    suspend fun installWallpaperFromCache(
        cacheName: String,
        onProgress: (Float) -> Unit,
    ): Boolean
}
