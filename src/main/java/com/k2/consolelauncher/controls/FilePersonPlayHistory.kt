package com.k2.consolelauncher.controls

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.io.IOException

/**
 * File-backed [PersonPlayHistory]: one JSON file per profile under
 * [root]/profiles/{key}/play-history.json. Failed writes are dropped silently.
 */
class FilePersonPlayHistory(private val root: File) : PersonPlayHistory {

    private val mutex = Mutex()

    override suspend fun record(profileKey: String, entry: PlayedEntry) {
        // The guest profile keeps no history.
        if (profileKey == "guest") return
        // The key is path material: only well-formed profile ids get a file.
        if (!ProfileStorage.ID_PATTERN.matches(profileKey)) return
        // A blank key would collapse every blank-keyed entry into one slot.
        if (entry.gameKey.isBlank()) return
        mutex.withLock {
            // Read-modify-write only when the stored history is readable:
            // rewriting an unreadable (future-schema / corrupt) file would destroy
            // it. The new entry replaces any older one for the same game and
            // goes first.
            val current = readHistory(profileKey) ?: return@withLock
            // New entry first, then older ones minus the same game: recording A onto [B, A, C]
            // gives [A, B, C].
            val entries = buildList {
                add(entry)
                current.forEach { if (it.gameKey != entry.gameKey) add(it) }
            }.take(CAP)
            val dir = File(root, "profiles/$profileKey").apply { mkdirs() }
            val target = File(dir, FILE_NAME)
            // Written to a temp file then moved, so a crash mid-write never leaves a truncated
            // history.
            val tmp = File(dir, "$FILE_NAME.tmp")
            try {
                tmp.writeText(json.encodeToString(Stored.serializer(), Stored(schema = 1, entries = entries)))
                // A failed move drops this write but keeps the previous file intact.
                if (!tmp.moveFile(target)) tmp.delete()
            } catch (e: IOException) {
                tmp.delete()
            }
            // Gives withLock a Unit result on every path.
            Unit
        }
    }

    override suspend fun recent(limit: Int, profileKey: String): List<PlayedEntry> {
        if (profileKey == "guest") return emptyList()
        if (!ProfileStorage.ID_PATTERN.matches(profileKey)) return emptyList()
        if (limit <= 0) return emptyList()
        // Read under the same lock as record(), so a half-finished write is never seen.
        return mutex.withLock { readHistory(profileKey).orEmpty().take(limit) }
    }

    /**
     * The stored history: empty when there is no file, null for an EXISTING
     * file that cannot be read (future schema, or truncated/corrupt).
     * recent() treats null as empty; record() leaves such a file untouched.
     */
    private fun readHistory(profileKey: String): List<PlayedEntry>? {
        val file = File(root, "profiles/$profileKey/$FILE_NAME")
        if (!file.exists()) return emptyList()
        return try {
            val stored = json.decodeFromString(Stored.serializer(), file.readText())
            (if (stored.schema <= 1) stored else null)?.entries
        } catch (e: Exception) {
            null
        }
    }

    @Serializable
    private data class Stored(
        val schema: Int,
        val entries: List<PlayedEntry>,
    )

    private companion object {
        const val FILE_NAME = "play-history.json"
        const val CAP = 200
        val json: Json = Json {
            encodeDefaults = true
        }
    }
}
