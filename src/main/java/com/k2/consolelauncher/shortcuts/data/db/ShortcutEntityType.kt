package com.k2.consolelauncher.shortcuts.data.db

/**
 * The kind of row in the shortcuts tables. RoomConverters stores the constant's name, so the
 * names are the values the SQL compares with ('App', 'Retro', 'Platform'...).
 */
enum class ShortcutEntityType {
    App,
    ShortcutApp,
    Retro,
    Platform,
    Folder,
    Market,
    Add,
}
