package com.k2.consolelauncher.themes.data

/**
 * The image lists of an [IconPack]; [directory] is the pack sub-folder that holds each list's
 * files (for example "icons/" for [IconPack.iconList]).
 */
enum class IconPackImageList(val directory: String) {
    Icon("icons"),
    Banner("banners"),
    Poster("posters"),
    Logo("logos"),
    Hero("heroes"),
}
