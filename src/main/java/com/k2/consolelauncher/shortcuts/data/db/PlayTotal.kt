package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

/** A shortcut and its summed play millis. */
data class PlayTotal(
    @ColumnInfo(name = "shortcutId") val shortcutId: String,
    @ColumnInfo(name = "totalMillis") val totalMillis: Long,
)
