package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.RoomDatabase

/** Room implementation for [ShortcutDao]. */
class ShortcutDao_Impl(val database: RoomDatabase) : ShortcutDao {
    companion object
}
