package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

/**
 * Pairs a SQLite rowid with its string id.
 */
data class LegacyIdRow(
    @ColumnInfo(name = "rowid") val rowid: Long,
    val id: String,
)
