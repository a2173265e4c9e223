/*
 * Runs the smart-folder queries against the Room database, each as a flow that re-runs its SQL
 * when one of its listed tables changes. Each run resolves column indexes by alias once, steps
 * through every row and builds a fresh list. Integer flag columns become booleans, and nullable
 * timestamp columns become null for SQL NULL.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow

internal class SmartFolderDao_Impl(
    private val database: RoomDatabase,
) : SmartFolderDao {
    private val converters = RoomConverters()

    /**
     * Both joined tables are watched, so editing either a shortcut or its metadata row emits a new
     * list.
     */
    override fun observeShortcutMetadata(): Flow<List<ShortcutMetadata>> =
        createFlow(database, false, arrayOf(
                "metadata", "shortcuts",
            )) { connection ->
            connection.prepare("SELECT shortcuts.type as type, metadata.favorite as favorite, metadata.pinned as pinned, metadata.hidden as hidden, metadata.recent_at as recentAt, metadata.last_launched_at as lastLaunchedAt FROM shortcuts inner join metadata on shortcuts.id = metadata.id").use { stmt ->
                    val typeIndex = getColumnIndexOrThrow(stmt, "type")
                    val favoriteIndex = getColumnIndexOrThrow(stmt, "favorite")
                    val pinnedIndex = getColumnIndexOrThrow(stmt, "pinned")
                    val hiddenIndex = getColumnIndexOrThrow(stmt, "hidden")
                    val recentAtIndex = getColumnIndexOrThrow(stmt, "recentAt")
                    val lastLaunchedAtIndex = getColumnIndexOrThrow(stmt, "lastLaunchedAt")
                    val result = mutableListOf<ShortcutMetadata>()
                    while (stmt.step()) {
                        // A flag is true for any nonzero value, so 1 and 2 both read as true, and
                        // 0 reads as false.
                        result.add(ShortcutMetadata(RoomConverters.decodeEntityType(stmt.getText(typeIndex)), stmt.getLong(favoriteIndex) != 0L, stmt.getLong(pinnedIndex) != 0L,
                            stmt.getLong(hiddenIndex) != 0L, if (stmt.isNull(recentAtIndex)) null else stmt.getLong(recentAtIndex),
                            if (stmt.isNull(lastLaunchedAtIndex)) null else stmt.getLong(lastLaunchedAtIndex)))
                    }
                    result
                }
            }

    /**
     * Only play_sessions is watched, since the query reads no other table.
     */
    override fun observePlayTotals(): Flow<List<PlayTotal>> = createFlow(database, false, arrayOf("play_sessions")) {
            connection ->
        connection.prepare("select shortcut_id as shortcutId, sum(end_millis - start_millis) as totalMs from play_sessions group by shortcut_id").use {
                stmt ->
            val shortcutIdIndex = getColumnIndexOrThrow(stmt, "shortcutId")
            val totalMsIndex = getColumnIndexOrThrow(stmt, "totalMs")
            val result = mutableListOf<PlayTotal>()
            while (stmt.step()) {
                // Each row is one shortcut's summed duration; sessions 1000–4000 and 5000–6000
                // give 3000 + 1000 = 4000.
                result.add(PlayTotal(stmt.getText(shortcutIdIndex), stmt.getLong(totalMsIndex)))
            }
            result
        }
    }

    companion object
}
