/*
 * Runs the outdated-key queries against Room, binding the caller's version to the single
 * positional parameter in each. observeTitleKey wraps its query in a flow that re-runs whenever
 * the shortcuts table changes. findTitleKey and countOutdatedKeys execute once in a suspending
 * call.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

internal class TitleKeyDao_Impl(
    private val database: RoomDatabase,
) : TitleKeyDao {
    override fun observeTitleKey(keysVersion: Int): Flow<TitleKeyRow?> = createFlow(database, false, arrayOf("shortcuts")) {
            connection ->
        connection.prepare("SELECT id, title_key FROM shortcuts WHERE (keys_version IS NULL OR keys_version != ?) AND +type = 'Retro' LIMIT 1").use {
                stmt ->
            val argIndex = 1
            stmt.bindLong(argIndex, keysVersion.toLong())
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val titleKeyIndex = getColumnIndexOrThrow(stmt, "title_key")
            // Only the first step is read: a row gives its id and a title key that may be SQL
            // NULL, no row gives null.
            val result = if (stmt.step()) TitleKeyRow(stmt.getText(idIndex),
                if (stmt.isNull(titleKeyIndex)) null else stmt.getText(titleKeyIndex)) else null
            result
        }
    }

    /**
     * The flags request a read-only connection with no transaction, so this runs once per call.
     */
    override suspend fun findTitleKey(keysVersion: Int): TitleKeyRow? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT id, title_key FROM shortcuts WHERE (keys_version IS NULL OR keys_version != ?) AND +type = 'Retro' LIMIT 1").use {
                stmt ->
            val argIndex = 1
            stmt.bindLong(argIndex, keysVersion.toLong())
            val idIndex = getColumnIndexOrThrow(stmt, "id")
            val titleKeyIndex = getColumnIndexOrThrow(stmt, "title_key")
            val result = if (stmt.step()) TitleKeyRow(stmt.getText(idIndex),
                if (stmt.isNull(titleKeyIndex)) null else stmt.getText(titleKeyIndex)) else null
            result
        }
    }

    override suspend fun countOutdatedKeys(keysVersion: Int): Int = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM shortcuts WHERE (keys_version IS NULL OR keys_version != ?) AND +type = 'Retro'").use { stmt ->
            stmt.bindLong(1, keysVersion.toLong())
            // COUNT(*) yields one row, e.g. 3 for three outdated Retro shortcuts; the 0 branch
            // applies only if no row comes back.
            if (stmt.step()) stmt.getLong(0).toInt() else 0
        }
    }

    companion object
}
