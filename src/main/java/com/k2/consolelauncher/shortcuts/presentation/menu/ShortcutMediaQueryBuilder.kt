package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ImageType

object ShortcutMediaQueryBuilder {
    fun build(mediaType: ImageType, shortcutName: String): String {
        val typeAlias = when (mediaType) {
            ImageType.Icon -> "game icon"
            ImageType.Banner -> "game banner"
            ImageType.Cover -> "game poster"
            ImageType.Hero -> "game wallpaper"
            ImageType.Logo -> "game logo"
            ImageType.MixImage -> "game mix image"
            else -> ""
        }
        // Blank parts are dropped, so an empty alias or name leaves no stray space; for example
        // "Zelda" with Banner gives "Zelda game banner", and VideoPreview gives just "Zelda".
        return listOf(shortcutName.trim(), typeAlias.trim())
            .filter { it.isNotBlank() }
            .joinToString(" ")
    }
}
