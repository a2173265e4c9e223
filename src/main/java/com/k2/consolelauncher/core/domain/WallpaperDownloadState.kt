package com.k2.consolelauncher.core.domain

import unnamed.SettingsFlow

/**
 * Exposes the wallpaper download state as a settings flow.
 */
interface WallpaperDownloadState {
    fun state(): SettingsFlow
}
