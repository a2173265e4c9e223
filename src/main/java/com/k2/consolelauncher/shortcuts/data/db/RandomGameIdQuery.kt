/*
 * Runs a query with an entity type and an index as its two parameters and returns the first column
 * of the first row as a ShortcutId, or null.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId
import androidx.sqlite.SQLiteConnection

internal class RandomGameIdQuery(
    private val query: String,
    private val dao: ShortcutDao_Impl,
    private val type: ShortcutEntityType,
    private val index: Int,
) : (SQLiteConnection) -> ShortcutId? {
    override operator fun invoke(db: SQLiteConnection): ShortcutId? {
        val _stmt = db.prepare(query)
        try {
            var _argIndex = 1
            // Placeholder 1 takes the type in the text form produced by RoomConverters,
            // placeholder 2 the index widened to a long, so index 3 binds 3L.
            _stmt.bindText(_argIndex, RoomConverters.encodeEntityType(type))
            _argIndex = 2
            _stmt.bindLong(_argIndex, index.toLong())
            val _result = if (_stmt.step()) {
                if (_stmt.isNull(0)) {
                    null
                } else {
                    _stmt.getText(0)
                }
            } else {
                null
            }
            return _result?.let { ShortcutId.of(it) }
        } finally {
            // The statement is closed in finally whether a row was found or an exception was
            // thrown.
            _stmt.close()
        }
    }
}
