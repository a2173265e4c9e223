/*
 * Room entity for retro_id_aliases; legacy_id is the primary key, so each legacy id maps to one
 * new id.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.k2.consolelauncher.core.model.ShortcutId

/** Maps a legacy retro id to its new id. */
@Entity(
    tableName = "retro_id_aliases",
    indices = [Index("new_id")],
)
/**
 * Only legacy_id is unique, so several legacy ids may share one indexed new_id.
 */
data class RetroIdAliasTable(
    @PrimaryKey @ColumnInfo(name = "legacy_id") val legacyId: ShortcutId,
    @ColumnInfo(name = "new_id") val newId: ShortcutId,
)
