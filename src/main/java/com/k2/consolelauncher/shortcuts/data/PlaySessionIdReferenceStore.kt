/*
 * Reports which shortcut ids the play session rows reference and rewrites those ids in place. The
 * remap runs inside one Room transaction, so an exception in any chunk rolls back every chunk.
 */
package com.k2.consolelauncher.shortcuts.data

import androidx.room.withTransaction

import com.k2.consolelauncher.core.domain.ShortcutIdReferenceStore
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase

class PlaySessionIdReferenceStore(private val database: ShortcutDatabase) : ShortcutIdReferenceStore {
    override suspend fun referencedIds(): Set<ShortcutId> =
        database.playSessionDao().shortcutIds().toSet()

    override suspend fun remap(replacements: Map<ShortcutId, ShortcutId>) {
        // Entries that map an id to itself are dropped. If none remain, no transaction is opened.
        val usable = replacements.filterTo(mutableMapOf()) { it.key.value != it.value.value }
        if (usable.isEmpty()) {
            return
        }
        database.withTransaction {
            val db = database.openHelper.writableDatabase
            // Each chunk binds three arguments per entry, at most 999 in all, keeping the statement
            // within SQLite's default bound-parameter limit.
            usable.entries.chunked(333).forEach { part ->
                val cases = "WHEN ? THEN ? ".repeat(part.size)
                val keys = part.joinToString(",") { "?" }
                // For {A→B, C→D} this builds CASE shortcut_id WHEN ? THEN ? WHEN ? THEN ? END
                // WHERE shortcut_id IN (?,?). The WHERE clause limits the update to rows that hold
                // an old id.
                val sql = "UPDATE play_sessions SET shortcut_id = CASE shortcut_id ${cases}END WHERE shortcut_id IN ($keys)"
                val args = part.flatMap { (from, to) -> listOf<Any>(from.value, to.value) }.toMutableList<Any?>()
                // Arguments bind the pairs first, in CASE order, and then the keys. For the
                // example above they are A, B, C, D, A, C.
                args.addAll(part.map { it.key.value })
                db.execSQL(sql, args.toTypedArray())
            }
        }
    }
}
