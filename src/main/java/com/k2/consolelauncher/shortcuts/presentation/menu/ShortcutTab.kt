package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab

/**
 * A menu tab bound to one ShortcutMenuTab; subclasses draw its content.
 */
abstract class ShortcutTab(val menuTab: ShortcutMenuTab) {
    @Composable
    abstract fun Content()
}
