package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Grouping of appearance-scoped preferences: theme, icon-pack config, icon
 * padding, icon visibility, badge, banner-background config and cursor.
 */
@Serializable
data class AppearanceSettings(
    val theme: ThemeMode = ThemeMode.System,
    /** User-picked custom theme colours. */
    val customTheme: CustomThemeColors = CustomThemeColors(),
    val loadSystemDefaultIcons: Boolean = false,
    val showShortcutAppBadge: Boolean = true,
    /** When `true` (the default), list cells show their artwork. */
    val showListArt: Boolean = true,
    /** Dock icon pack key. */
    val dockIconPack: String = "default",
    val showDefaultBackground: Boolean = true,
    val bannerBackgrounds: BannerBackgroundSettings = BannerBackgroundSettings(),
    /** Icon pack key. */
    val iconPack: String = "",
    val appliedIconPackName: String = "",
    /** Whether to pad stream icons. Null = not set. */
    val streamIconPadding: Boolean? = null,
    /** Hide the shortcut info on the Info screen. */
    val hideInfoScreenShortcutInfo: Boolean = false,
    /** Hide the button prompts on the Info screen. */
    val hideInfoScreenButtonPrompts: Boolean = false,
    /** Whether the focus ring is animated. */
    val animateFocusRing: Boolean = true,
    /** Ambient home-screen motion. */
    val ambientMotion: AmbientMotionChoice = AmbientMotionChoice.Auto,
    /** Cursor shape. Null = not set. */
    val cursorStyle: CursorStyle? = null,
    /** Cursor stroke weight. Null = not set. */
    val cursorThickness: CursorThickness? = null,
    /** Active UI skin pack key. */
    val uiSkinPack: String = "",
    val themeTokens: ThemeTokens = ThemeTokens(),
    val activePack: ActivePackRef = ActivePackRef(),
    val lookOverlay: LookOverlay = LookOverlay(),
    val followMyColors: Boolean = true,
    val userTintSource: UserTintSource = UserTintSource.Pack,
    val topScreen: TopScreenSettings = TopScreenSettings(),
)
