/*
 * Outcome of reading a legacy file: absent, a parsed root object, or unreadable with a reason.
 */
package com.k2.consolelauncher.core.model.migration

import kotlinx.serialization.json.JsonObject

sealed interface LegacyFile {
    data object Absent : LegacyFile

    data class Parsed(val root: JsonObject) : LegacyFile

    data class Unreadable(val reason: String) : LegacyFile
}
