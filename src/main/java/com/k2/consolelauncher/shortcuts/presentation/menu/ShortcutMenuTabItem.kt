package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab

/**
 * Pairs a menu tab with the title shown for it.
 */
data class ShortcutMenuTabItem(
    val tab: ShortcutMenuTab,
    val title: String,
)
