package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget

interface WallpaperInstaller : WallpaperDownloadState {
    /** Downloads and applies every entry of pack [packId]. */
    suspend fun install(packId: String): Boolean

    /**
     * Applies the entry [slotKey] of pack [packId] as the background.
     */
    suspend fun applyEntry(packId: String, slotKey: String): Boolean

    /**
     * Like applyEntry, but applies the wallpaper to the given screen target.
     */
    suspend fun applyToTarget(
        packId: String,
        slotKey: String,
        target: ScreenWallpaperTarget,
    ): Boolean
}
