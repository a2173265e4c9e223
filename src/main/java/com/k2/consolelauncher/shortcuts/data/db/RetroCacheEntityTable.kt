package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

/** A cached retro game entry with its files. */
@Entity(tableName = "retro_cache")
data class RetroCacheEntityTable(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "platform_id") val platformId: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "files") val files: List<RetroGameFile>,
    @ColumnInfo(name = "combine_game_files") val combineGameFiles: Boolean,
    @ColumnInfo(name = "cache_version") val cacheVersion: Int,
    @ColumnInfo(name = "rom_folder") val romFolder: String = "",
)
