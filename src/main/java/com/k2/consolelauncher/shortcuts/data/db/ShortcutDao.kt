package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao

/**
 * The shortcut tables' DAO (shortcuts, stored_shortcuts, metadata, retro_cache, custom_images).
 * Its queries are added here, with their generated bodies in [ShortcutDao_Impl], as the
 * repositories that call them join.
 */
@Dao
interface ShortcutDao
