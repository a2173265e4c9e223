/*
 * Holds the prefixes that mark a shortcut id's kind; ShortcutId tests ids against them with
 * startsWith.
 */
package com.k2.consolelauncher.shortcuts.domain

object ShortcutIdPrefix {
    const val PLATFORM = "platform_"
    const val CUSTOM_FOLDER = "folder_"
    const val RECENTLY_PLAYED_FOLDER = "recentlyplayed_"
    const val ALL_GAMES_FOLDER = "allgames_"
    const val ANDROID_GAMES_FOLDER = "androidgames_"
}
