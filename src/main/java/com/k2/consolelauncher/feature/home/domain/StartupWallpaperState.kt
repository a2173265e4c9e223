package com.k2.consolelauncher.feature.home.domain

/** Startup wallpaper snapshot: whether a custom wallpaper is set and whether it is a video. */
data class StartupWallpaperState(
    val hasCustom: Boolean = false,
    val isVideo: Boolean = false,
)
