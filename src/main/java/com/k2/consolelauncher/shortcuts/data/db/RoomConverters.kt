/*
 * Converts the shortcut entities' non-primitive fields to and from text columns for Room. Lists
 * and maps are written as JSON through one shared Json instance, and enums are stored as their
 * constant names. Each encoder has a matching decoder that reads the same form back, and a null
 * value stays null in both directions.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.TypeConverter
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Converters de JSON para Room. Permite guardar listas, mapas y objetos complejos.
 */
class RoomConverters {

    companion object {
        /**
         * ignoreUnknownKeys lets stored RetroGameFile JSON that carries fields the class does not
         * declare still decode instead of throwing.
         */
        private val jsonLazy = Json { ignoreUnknownKeys = true }

        @TypeConverter
        @JvmStatic
        fun encodeRetroGameFiles(list: List<RetroGameFile>?): String? {
            return list?.let { jsonLazy.encodeToString(it) }
        }

        @TypeConverter
        @JvmStatic
        fun encodeEntityType(type: ShortcutEntityType): String = type.name

        @TypeConverter
        @JvmStatic
        fun encodeShortcutIds(list: List<ShortcutId>?): String? {
            // Only the raw id strings are stored, so ids with values "a" and "b" become ["a","b"];
            // decodeShortcutIds rebuilds the ids through ShortcutId.of.
            return list?.let { values ->
                jsonLazy.encodeToString(values.map { it.value })
            }
        }

        @TypeConverter
        @JvmStatic
        fun encodeShortcutIdMap(map: Map<ShortcutId, String>?): String? {
            // Keys are replaced by their string values, and if two ids share the same value,
            // mapKeys keeps the entry that comes last.
            return map?.let { values ->
                jsonLazy.encodeToString(values.mapKeys { it.key.value })
            }
        }

        @TypeConverter
        @JvmStatic
        fun encodeMap(map: Map<String, String>?): String? {
            return map?.let { jsonLazy.encodeToString(it) }
        }

        @TypeConverter
        @JvmStatic
        fun decodeRetroGameFiles(value: String?): List<RetroGameFile>? {
            return value?.let { jsonLazy.decodeFromString(it) }
        }

        @TypeConverter
        @JvmStatic
        fun decodeEntityType(value: String): ShortcutEntityType {
            // valueOf throws IllegalArgumentException when the stored name matches no constant, so
            // renaming a ShortcutEntityType constant breaks reading existing rows.
            return ShortcutEntityType.valueOf(value)
        }

        @TypeConverter
        @JvmStatic
        fun decodeShortcutIds(value: String?): List<ShortcutId>? {
            return value?.let { raw ->
                jsonLazy.decodeFromString<List<String>>(raw).map { ShortcutId.of(it) }
            }
        }

        @TypeConverter
        @JvmStatic
        fun decodeShortcutIdMap(value: String?): Map<ShortcutId, String>? {
            return value?.let { raw ->
                jsonLazy.decodeFromString<Map<String, String>>(raw).mapKeys { (key, _) ->
                    ShortcutId.of(key)
                }
            }
        }

        @TypeConverter
        @JvmStatic
        fun decodeMetadataType(value: String): ShortcutMetadataType {
            return ShortcutMetadataType.valueOf(value)
        }

        @TypeConverter
        @JvmStatic
        fun decodeMap(value: String?): Map<String, String>? {
            return value?.let { jsonLazy.decodeFromString(it) }
        }
    }
}
