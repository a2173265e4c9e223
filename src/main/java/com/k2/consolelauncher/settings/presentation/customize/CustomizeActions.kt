package com.k2.consolelauncher.settings.presentation.customize

/** UI intents the customize screen hoists to its host. */
internal class CustomizeActions(
    val onThemeChange: (ThemeId) -> Unit = {},
    val onOpenThemePacks: () -> Unit = {},
    val onRestoreMySettings: () -> Unit = {},
    val onIconPackChange: (iconPack: IconPackFactory) -> Unit = {},
    val onBackgroundChoose: (BackgroundChoice) -> Unit = {},
    val onPickWallpaper: (operation: WallpaperPackOperation) -> Unit = {},
    val onRemoveWallpaper: (operation: WallpaperPackOperation) -> Unit = {},
    val onUseThemeWallpaper: (operation: WallpaperPackOperation) -> Unit = {},
    val onClearThemeWallpaper: (operation: WallpaperPackOperation) -> Unit = {},
)
