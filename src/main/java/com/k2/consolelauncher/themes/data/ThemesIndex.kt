/*
 * Serializable set of URL pairs, one per theme category, each with a built-in default. When
 * kotlinx.serialization decodes this class, any category key missing from the input keeps its
 * default, so a partial index still yields all seven entries.
 */
package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

@Serializable
data class ThemesIndex(
    val dock: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/dock-themes/packs.json"),
    val startup: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/startup-videos/packs.json"),
    val icons: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/themes/themes.json",
        "https://themes.example/main/themes/"),
    val wallpapers: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/themes/wallpaper-packs/packs.json",
        "https://themes.example/main/themes/wallpaper-packs/"),
    val metaThemes: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/themes/meta-themes/packs.json",
        "https://themes.example/main/themes/meta-themes/"),
    val uiSkins: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/themes/ui-skins/packs.json",
        "https://themes.example/main/themes/ui-skins/"),
    val sounds: ThemeCategoryUrls = ThemeCategoryUrls(
        "https://themes.example/main/themes/sound-packs/packs.json",
        "https://themes.example/main/themes/sound-packs/")
)
