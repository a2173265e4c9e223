/*
 * Query row pairing a shortcut id string with its last_played value.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

data class LastPlayedRow(
    val id: String,
    @ColumnInfo(name = "last_played") val lastPlayed: Long,
)
