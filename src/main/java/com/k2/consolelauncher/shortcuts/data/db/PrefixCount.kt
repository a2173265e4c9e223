/*
 * Plain row holding a prefix string and its count.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo

data class PrefixCount(
    @ColumnInfo(name = "prefix") val prefix: String,
    @ColumnInfo(name = "count") val count: Int,
)
