package com.k2.consolelauncher.settings.domain

import kotlinx.coroutines.flow.Flow

/** Media sources for the wallpaper settings. */
interface WallpaperMediaGateway {
    /**
     * Video and image media are separate streams for the wallpaper settings.
     */
    fun videoMedia(): Flow<Boolean>
    fun imageMedia(): Flow<Boolean>
}
