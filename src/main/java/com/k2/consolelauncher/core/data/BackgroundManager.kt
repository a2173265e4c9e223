package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.WallpaperSlot

/** The wallpaper slot with the same scope as this target; throws if there is none. */
fun ScreenWallpaperTarget.findSlot(): WallpaperSlot =
    WallpaperSlot.entries.first { it.scope == scope }
