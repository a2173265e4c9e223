package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.model.Provenance

/**
 * Inputs for the wallpaper setting. [exists] is whether a wallpaper is present, [isVideo] whether it is a
 * video, [provenance] where the value comes from, and [canUseTheme] whether the theme's wallpaper can be
 * applied.
 */
data class WallpaperInfo(
    val exists: Boolean = false,
    val isVideo: Boolean = false,
    val provenance: Provenance = Provenance.Default,
    val canUseTheme: Boolean = false,
) {
    /**
     * Empty companion, kept so extension members can hang off WallpaperInfo.
     */
    companion object
}
