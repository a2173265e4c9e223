/*
 * Each get and put rereads the whole JSON map from the file, and put writes back the full map with
 * one key set, so nothing is cached between calls.
 */
package com.k2.consolelauncher.romm.download

import java.io.File
import java.util.Collections
import java.util.LinkedHashMap

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// String prefs kept as one serialized map in a file; writes replace the file through a temp file.
class FileRommDownloadPrefs(
    private val file: File,
) : RommDownloadPrefs {

    /**
     * Values are nullable, so put(key, null) keeps the key with a null value instead of removing
     * it.
     */
    private val mapSerializer = MapSerializer(String.serializer(), String.serializer().nullable)

    @Synchronized
    override fun get(key: String): String? = readMap()[key]

    @Synchronized
    override fun put(key: String, value: String?) {
        val current = readMap()
        val updated = if (current.isEmpty()) {
            Collections.singletonMap(key, value)
        } else {
            LinkedHashMap(current).also { it[key] = value }
        }
        file.parentFile?.mkdirs()
        val tmp = File(file.parentFile, "${file.name}.tmp")
        tmp.writeText(Json.encodeToString(mapSerializer, updated))
        if (!tmp.renameTo(file)) error("could not replace the download prefs")
    }

    /**
     * A missing or unparsable file reads as empty, so the next put writes a file holding only its
     * key.
     */
    private fun readMap(): Map<String, String?> = runCatching {
        Json.decodeFromString(mapSerializer, file.readText())
    }.getOrDefault(emptyMap())
}
