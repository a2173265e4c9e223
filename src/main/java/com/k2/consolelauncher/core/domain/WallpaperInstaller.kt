package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget

interface WallpaperInstaller : WallpaperDownloadState {
    suspend fun downloadWallpaper(url: String): WallpaperInstallResult

    /**
     * The installed file must match the expected SHA-256 digest given as a hex string.
     */
    suspend fun install(url: String, expectedSha256: String): WallpaperInstallResult

    /**
     * Like install, but applies the wallpaper to the given screen target.
     */
    suspend fun applyToScreen(
        url: String,
        expectedSha256: String,
        target: ScreenWallpaperTarget,
    ): WallpaperInstallResult
}
