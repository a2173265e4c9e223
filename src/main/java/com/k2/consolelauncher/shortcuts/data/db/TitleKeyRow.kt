/*
 * Pairs a shortcut id with its nullable title_key column.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

data class TitleKeyRow(
    val id: String,
    @ColumnInfo(name = "title_key") val titleKey: String?,
)
