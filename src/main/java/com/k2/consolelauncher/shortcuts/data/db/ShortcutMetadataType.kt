/*
 * Names a row's metadata variant, which decides the optional columns that are read.
 */
package com.k2.consolelauncher.shortcuts.data.db

enum class ShortcutMetadataType {
    Simple,
    App,
    Retro,
    Platform,
    Folder
}
