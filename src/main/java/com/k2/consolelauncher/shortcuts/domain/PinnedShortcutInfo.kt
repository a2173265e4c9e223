package com.k2.consolelauncher.shortcuts.domain

/**
 * Whether a shortcut is currently pinned.
 */
data class PinnedShortcutInfo(
        val isPinned: Boolean,
)
