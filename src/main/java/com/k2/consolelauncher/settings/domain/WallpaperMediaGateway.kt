package com.k2.consolelauncher.settings.domain

import unnamed.Flow2

/** Media sources for the wallpaper settings. */
interface WallpaperMediaGateway {
    /**
     * Video and image media are separate streams for the wallpaper settings.
     */
    fun videoMedia(): Flow2<*>
    fun imageMedia(): Flow2<*>
}
