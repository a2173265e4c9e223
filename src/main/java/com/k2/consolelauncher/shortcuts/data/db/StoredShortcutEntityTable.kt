/*
 * Row shape of a shortcut: id, type and nullable short_name column.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

data class StoredShortcutEntityTable(
    val id: String,
    val type: ShortcutEntityType,
    @ColumnInfo("short_name") val shortName: String? = null,
)
