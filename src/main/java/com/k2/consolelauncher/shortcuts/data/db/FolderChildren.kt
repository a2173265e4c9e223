/*
 * Query row pairing a shortcut id with the ids read from child_ids.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import com.k2.consolelauncher.core.model.ShortcutId

data class FolderChildren(val id: ShortcutId, @ColumnInfo(name = "child_ids") val childIds: List<ShortcutId>)
