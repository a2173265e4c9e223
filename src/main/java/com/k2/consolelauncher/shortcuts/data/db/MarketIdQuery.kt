/*
 * Runs a fixed SQL query on a connection and reads the first column of its first row as a
 * ShortcutId.
 */
package com.k2.consolelauncher.shortcuts.data.db

import com.k2.consolelauncher.core.model.ShortcutId
import androidx.sqlite.SQLiteConnection

private class MarketIdQuery(
    private val query: String,
    private val dao: ShortcutDao_Impl,
) : (SQLiteConnection) -> ShortcutId? {
    override operator fun invoke(db: SQLiteConnection): ShortcutId? {
        val _stmt = db.prepare(query)
        try {
            // No row, or a NULL in that column, yields null; ShortcutId.of only sees non-null
            // text.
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
            // Closing in finally releases the statement even if step or getText throws.
            _stmt.close()
        }
    }
}
