package com.k2.consolelauncher.settings.presentation.customize

/** Tabs of the theme customization screen. */
enum class ThemeCustomizationTab { MetaThemes, Dock, Icons, Startup, Wallpapers }
