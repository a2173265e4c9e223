package com.k2.consolelauncher.core.model

/**
 * Prefix strings of shortcut ids.
 */
object ShortcutIdPrefix {
    const val CUSTOM = "folder_"
    const val ANDROID_GAMES = "androidgames_"
    const val RECENTLY_PLAYED = "recentlyplayed_"
    const val ALL_GAMES = "allgames_"
    /**
     * This prefix uses a hyphen, not an underscore like the others.
     */
    const val SMART = "smart-"
    const val ROMDIR = "romdir_"

    /** Prefix of platform ids. */
    const val PLATFORM = "platform_"
}
