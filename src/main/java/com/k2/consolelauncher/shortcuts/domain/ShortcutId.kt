/*
 * Wraps a shortcut id string and classifies it by its prefix. As an inline serializable value
 * class, it serializes and prints as the bare string.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class ShortcutId(
    val value: String,
) {
    /**
     * Prefixes are checked in this order. For example, "allgames_x" gives AllGames, and
     * "platform_x" gives null, so isSystemFolder is false for it.
     */
    fun typeOf(): FolderType? = when {
        value.startsWith(ShortcutIdPrefix.CUSTOM_FOLDER) -> FolderType.Custom

        value.startsWith(ShortcutIdPrefix.ANDROID_GAMES_FOLDER) -> FolderType.AndroidGames

        value.startsWith(ShortcutIdPrefix.RECENTLY_PLAYED_FOLDER) -> {
            FolderType.RecentlyPlayed
        }
        value.startsWith(ShortcutIdPrefix.ALL_GAMES_FOLDER) -> FolderType.AllGames

        else -> null
    }

    fun isSystemFolder(): Boolean = typeOf()?.isSystem == true
    fun isPlatform(): Boolean = value.startsWith(ShortcutIdPrefix.PLATFORM)

    override fun toString(): String = value
}
