package com.k2.consolelauncher.shortcuts.presentation

/**
 * Metadata for shortcut display
 */
data class ShortcutDisplayMetadata(
    val lastPlayed: Long,
    val isGame: Boolean,
    val fileName: String
)
