package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Pairs a SQLite rowid with its string id.
 */
data class LegacyIdRow(
    @ColumnInfo(name = "rowid") val rowid: Long,
    val id: String,
) {
    /** The id as a boxed [ShortcutId], which Java callers cannot build themselves. */
    val shortcutId: Any get() = ShortcutId.of(id)
}
