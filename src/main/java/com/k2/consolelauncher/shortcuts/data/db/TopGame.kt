package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

/** The most played shortcut of a window and its play millis. */
data class TopGame(
    @ColumnInfo(name = "gameId") val gameId: String,
    @ColumnInfo(name = "millis") val millis: Long,
)
