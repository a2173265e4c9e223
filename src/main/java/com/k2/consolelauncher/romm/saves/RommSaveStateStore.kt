/*
 * Keeps device ids, save links and per-scope targets in one JSON file, decoded whole on each read
 * and re-encoded whole on each write; the overriding methods do their read-modify-write under the
 * instance monitor.
 */
package com.k2.consolelauncher.romm.saves

import java.io.File
import kotlinx.serialization.json.Json

/**
 * The device's small piece of persisted save-sync state: the RomM device id per server, the
 * save links it has exchanged and the save-sync target chosen per scope.
 *
 * One JSON file, read and written whole.
 */
internal class RommSaveStateStore(private val file: File) : SaveLinks, SaveSyncTargetStore {

    /**
     * Prefixes keep scopes apart: platform snes is stored as platform:snes, a game as game: plus
     * its URI.
     */
    companion object {
        /** The key a scope's target is stored under. */
        private fun scopeKey(scope: SaveSyncScope): String = when (scope) {
            is SaveSyncScope.Platform -> "platform:${scope.platform}"
            is SaveSyncScope.Game -> "game:${scope.uri}"
        }
    }

    /**
     * Extra fields in the file are ignored on decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    @Synchronized
    override fun find(key: String): SaveLink? =
        readFile().links[key]?.let { SaveLink(it.saveId, it.serverFileName) }

    @Synchronized
    override fun put(key: String, link: SaveLink) {
        val current = readFile()
        writeFile(current.copy(links = current.links + (key to SavedLink(link.saveId, link.serverFileName))))
    }

    @Synchronized
    override fun remove(key: String) {
        val current = readFile()
        writeFile(current.copy(links = current.links - key))
    }

    @Synchronized
    override fun resolveTarget(scope: SaveSyncScope): SaveSyncTarget? =
        readFile().targets[scopeKey(scope)]

    /**
     * A null target removes the entry.
     */
    @Synchronized
    override fun setTarget(platform: SaveSyncScope.Platform, target: SaveSyncTarget?) {
        val key = scopeKey(platform)
        val current = readFile()
        writeFile(
            current.copy(
                targets = if (target == null) current.targets - key else current.targets + (key to target),
            ),
        )
    }

    /**
     * A missing, unreadable or malformed file yields a default SaveStateFile.
     */
    fun readFile(): SaveStateFile =
        runCatching { json.decodeFromString(SaveStateFile.serializer(), file.readText()) }
            .getOrElse { SaveStateFile() }

    /**
     * Writes a .tmp sibling and renames it over the file, throwing IllegalStateException if that
     * fails; it takes no lock, so RommDeviceRegistrar wraps its calls in synchronized(store), the
     * same monitor.
     */
    fun writeFile(state: SaveStateFile) {
        file.parentFile?.mkdirs()
        val part = File(file.parentFile, file.name + ".tmp")
        part.writeText(json.encodeToString(SaveStateFile.serializer(), state))
        if (!part.renameTo(file)) {
            error("could not replace the RomM save state file")
        }
    }
}
