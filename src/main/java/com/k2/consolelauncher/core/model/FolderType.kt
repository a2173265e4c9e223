package com.k2.consolelauncher.core.model

/**
 * The folder kinds. Only `Custom` holds a fixed list; the rest are dynamic.
 */
enum class FolderType(val isDynamic: Boolean) {
    /**
     * The constructor requires isDynamic, so every new kind must choose it; only Custom is false.
     */
    Custom(isDynamic = false),
    AndroidGames(isDynamic = true),
    RecentlyPlayed(isDynamic = true),
    AllGames(isDynamic = true),
    Smart(isDynamic = true),
    RomDir(isDynamic = true),
}
