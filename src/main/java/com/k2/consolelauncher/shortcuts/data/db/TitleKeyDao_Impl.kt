package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

internal class TitleKeyDao_Impl(
    private val database: RoomDatabase,
) : TitleKeyDao {
    /**
     * Observes shortcuts only; the row is re-queried on every change to that table and the first
     * remaining stale row is emitted.
     */
    override fun observeTitleKey(keysVersion: Int): Flow<TitleKeyRow?> = createFlow(database, false, arrayOf("shortcuts")) {
            connection ->
        connection.prepare("SELECT id, title_key FROM shortcuts WHERE keys_version != ? LIMIT 1").use {
                stmt ->
            val argIndex = 1
            stmt.bindLong(argIndex, keysVersion.toLong())
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val titleKeyIndex = getColumnIndexOrThrow(stmt, "title_key")
            // Only the first row is read; the query already limits to one.
            val result = if (stmt.step()) TitleKeyRow(stmt.getText(idIndex),
                stmt.getText(titleKeyIndex)) else null
            result
        }
    }

    /**
     * Runs as a read-only, non-transactional one-shot query.
     */
    override suspend fun findTitleKey(keysVersion: Int): TitleKeyRow? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT id, title_key FROM shortcuts WHERE keys_version != ? LIMIT 1").use {
                stmt ->
            val argIndex = 1
            stmt.bindLong(argIndex, keysVersion.toLong())
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val titleKeyIndex = getColumnIndexOrThrow(stmt, "title_key")
            val result = if (stmt.step()) TitleKeyRow(stmt.getText(idIndex),
                stmt.getText(titleKeyIndex)) else null
            result
        }
    }

    companion object
}
