/*
 * Room entity for file_migrations: one row per migration name, its primary key, with its
 * completion time.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "file_migrations")
data class MigrationMarkerTable(
    @PrimaryKey val name: String,
    @ColumnInfo(name = "completed_at") val completedAt: Long,
)
