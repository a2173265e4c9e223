/*
 * Groups the launcher's appearance preferences into one immutable value that can be serialized.
 * Every property has a default, so kotlinx.serialization can decode input that lacks some of the
 * keys. Edits are made by copying with new values.
 */
package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs ThemeMode, CustomThemeColors and BannerBackgroundSettings to be
 * serializable too.
 */
@Serializable
data class AppearanceSettings(
    val theme: ThemeMode = ThemeMode.System,
    val customTheme: CustomThemeColors = CustomThemeColors(),
    val useAmoledTheme: Boolean = false,
    val darkMode: Boolean = false,
    val loadSystemDefaultIcons: Boolean = false,
    val showShortcutAppBadge: Boolean = true,
    val dockIconPack: String = "default",
    val useTransparentDocks: Boolean = false,
    val showDefaultBackground: Boolean = true,
    val bannerBackgrounds: BannerBackgroundSettings = BannerBackgroundSettings(),
    val iconPack: String = "",
    val hideInfoScreenShortcutInfo: Boolean = false,
    val hideInfoScreenButtonPrompts: Boolean = false,
    val uiSkinPack: String = ""
)
