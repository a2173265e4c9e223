/*
 * Room entity for play_sessions: one row per play session of a shortcut, where a null end_millis
 * marks a session still open.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each shortcut_id must match an id of RuntimeShortcutEntityTable, and CASCADE deletes a
 * shortcut's sessions with it. The indices back the shortcut and start-time filters.
 */
@Entity(
    tableName = "play_sessions",
    foreignKeys = [
        ForeignKey(
            entity = RuntimeShortcutEntityTable::class,
            parentColumns = ["id"],
            childColumns = ["shortcut_id"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index("shortcut_id"), Index("start_millis")],
)
data class PlaySessionTable(
    // insert passes 0, which nullif(?, 0) turns into NULL so SQLite assigns the rowid.
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "shortcut_id") val shortcutId: String,
    @ColumnInfo(name = "start_millis") val startMillis: Long,
    @ColumnInfo(name = "end_millis") val endMillis: Long?,
    @ColumnInfo(name = "source") val source: String,
) {
    companion object
}
