package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget

/** A wallpaper slot key with the screen it targets; [target] may be null. */
internal data class WallpaperApplyItem(val slotKey: String, val target: ScreenWallpaperTarget?)
