package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab

/**
 * Pairs a menu tab with the title and icon shown for it.
 */
data class ShortcutMenuTabItem(
    val tab: ShortcutMenuTab,
    val title: String,
    val icon: ImageVector,
)
