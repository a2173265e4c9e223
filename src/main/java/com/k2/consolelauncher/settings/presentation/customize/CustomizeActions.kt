package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.WallpaperSlot

/** UI intents the customize screen hoists to its host. */
class CustomizeActions(
    val onThemeChange: (Int) -> Unit = {},
    val onOpenThemePacks: () -> Unit = {},
    val onRestoreMySettings: () -> Unit = {},
    val onIconPackChange: (iconPack: String) -> Unit = {},
    val onBackgroundChoose: (BackgroundChoice) -> Unit = {},
    val onPickWallpaper: (slot: WallpaperSlot) -> Unit = {},
    val onRemoveWallpaper: (slot: WallpaperSlot) -> Unit = {},
    val onUseThemeWallpaper: (slot: WallpaperSlot) -> Unit = {},
    val onClearThemeWallpaper: (slot: WallpaperSlot) -> Unit = {},
)
