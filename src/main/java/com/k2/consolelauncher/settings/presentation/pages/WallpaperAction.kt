package com.k2.consolelauncher.settings.presentation.pages

/**
 * The entries of a wallpaper row's dropdown on the Theme page: the current source, then one-shot
 * actions. The order is the compiled one (PagesClickHandler switches on the ordinal).
 */
enum class WallpaperAction {
    Current,
    Pick,
    UseTheme,
    Reset,
    None,
    Default,
}
