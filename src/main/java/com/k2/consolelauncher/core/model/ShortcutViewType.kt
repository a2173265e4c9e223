package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** How a shortcut is drawn on a screen; [role] picks the art fallbacks for that card shape. */
@Serializable
enum class ShortcutViewType(val role: ImageRole, val aspectRatio: Float) {
    Tile(ImageRole.Icon, 1f),
    AppDrawer(ImageRole.Icon, 1f),
    Text(ImageRole.Banner, 16f / 9f),
    Banner(ImageRole.Banner, 16f / 9f),
    Poster(ImageRole.Poster, 2f / 3f);

    companion object {
        /** The type with ordinal [id], or null for null or an unknown id. */
        fun fromId(id: Int?): ShortcutViewType? = id?.let { entries.getOrNull(it) }
    }
}
