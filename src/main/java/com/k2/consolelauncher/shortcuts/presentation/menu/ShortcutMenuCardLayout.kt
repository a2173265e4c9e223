/*
 * Enumerates the three card shapes, in declaration order, that shortcut menu cards can use.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

enum class ShortcutMenuCardLayout {
    Landscape,
    Portrait,
    Square
}
