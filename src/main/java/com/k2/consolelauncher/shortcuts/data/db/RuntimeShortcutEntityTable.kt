/*
 * Defines the Room row for one runtime shortcut in shortcut_entities, keyed by its string id, plus
 * a helper that rebuilds a row with new search keys. Fields other than id, type and romFolder are
 * optional, and files is held through a type converter as a single text column.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

/**
 * Tabla con los datos de un acceso directo en runtime.
 */
@Entity(tableName = "shortcut_entities")
data class RuntimeShortcutEntityTable(
    @PrimaryKey val id: String,
    val type: ShortcutEntityType,
    val packageName: String? = null,
    val androidShortcutId: String? = null,
    val platformId: String? = null,
    val name: String? = null,
    val files: List<RetroGameFile>? = null,
    val shortName: String? = null,
    val titleKey: String? = null,
    val searchKey: String? = null,
    val keysVersion: Int? = null,
    @ColumnInfo(defaultValue = "")
    val romFolder: String = ""
) {
    companion object {
        @JvmStatic
        fun copyWithTitleKeys(
            table: RuntimeShortcutEntityTable,
            titleKey: String?,
            searchKey: String?,
            keysVersion: Int?
        ): RuntimeShortcutEntityTable {
            // Every field except titleKey, searchKey and keysVersion is taken from table
            // unchanged, so the result equals table.copy with those three replaced; passing null
            // clears them.
            return RuntimeShortcutEntityTable(
                id = table.id,
                type = table.type,
                packageName = table.packageName,
                androidShortcutId = table.androidShortcutId,
                platformId = table.platformId,
                name = table.name,
                files = table.files,
                shortName = table.shortName,
                titleKey = titleKey,
                searchKey = searchKey,
                keysVersion = keysVersion,
                romFolder = table.romFolder
            )
        }
    }
}
