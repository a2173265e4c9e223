/*
 * Places a shortcut can appear, each marked as reorderable or not.
 */
package com.k2.consolelauncher.core.model

@Suppress("unused")
enum class ShortcutLocation(val reorderable: Boolean) {
    Home(true),
    AppDrawer(false),
    Folder(true),
    Platform(false)
}
