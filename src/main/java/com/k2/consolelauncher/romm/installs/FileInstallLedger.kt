/*
 * Keeps install entries as one JSON list in a file that is rewritten whole on each change. add and
 * remove read the full list, drop rows with the matching requestId and write the result back.
 * @Synchronized makes each such cycle exclusive per instance.
 */
package com.k2.consolelauncher.romm.installs

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

/**
 * [InstallLedger] over one JSON file in the app's private storage.
 *
 * Writes are atomic (temp file + rename).
 */
class FileInstallLedger(private val file: File) : InstallLedger {

    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(InstallEntry.serializer())

    @Synchronized
    override fun readAll(): List<InstallEntry> {
        if (!file.isFile) return emptyList()
        // An unreadable ledger reads as empty.
        return runCatching { json.decodeFromString(serializer, file.readText()) }
            .getOrDefault(emptyList())
    }

    @Synchronized
    override fun add(entry: InstallEntry) {
        // An existing row for this requestId is replaced, and the new row goes to the end of the
        // list.
        val without = readAll().filterNot { it.requestId == entry.requestId }
        writeAll(without + entry)
    }

    @Synchronized
    override fun remove(requestId: String) {
        writeAll(readAll().filterNot { it.requestId == requestId })
    }

    private fun writeAll(entries: List<InstallEntry>) {
        file.parentFile?.mkdirs()
        val tmp = File(file.parentFile, "${file.name}.tmp")
        tmp.writeText(json.encodeToString(serializer, entries))
        // A failed rename throws IllegalStateException out of add or remove.
        if (!tmp.renameTo(file)) error("could not replace the install ledger")
    }
}
