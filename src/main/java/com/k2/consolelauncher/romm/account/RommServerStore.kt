package com.k2.consolelauncher.romm.account

import java.io.File
import java.util.UUID
import kotlinx.serialization.json.Json

/**
 * Persists the RomM server record, this device's install id and a list of ids in a JSON file.
 */
class RommServerStore(
    private val file: File,
    private val newId: () -> String = { UUID.randomUUID().toString() },
) {
    // Unknown keys are skipped so a file carrying fields this class doesn't know still reads
    // instead of being replaced.
    private val json = Json { ignoreUnknownKeys = true }

    /** The ids listed in the server file. */
    @Synchronized
    fun getIds(): List<String> = readFile().forgotten

    /**
     * This device's own identity, generated once and kept for good.
     */

    @Synchronized
    fun getServerUrl(): String = readFile().installId

    // Like every public method here, this rereads the file, so changes made through another store
    // on the same file show up.
    @Synchronized
    fun containsId(id: String): Boolean = readFile().forgotten.contains(id)

    @Synchronized
    fun getRecord(): RommServerRecord? = readFile().server

    @Synchronized
    fun addId(id: String) {
        // Adding an id already present writes nothing, so the list never holds duplicates.
        val current = readFile()
        if (!current.forgotten.contains(id)) {
            this.writeFile(current.copy(forgotten = current.forgotten + id))
        }
    }

    // A missing or unreadable file is replaced by a fresh one with a new install id.
    private fun readFile(): RommServerFile =
        runCatching {
            // Any read or parse failure, not just a missing file, ends in a new file that drops
            // the old record and ids.
            json.decodeFromString(RommServerFile.serializer(), this@RommServerStore.file.readText())
        }.getOrNull() ?: creates()

    @Synchronized
    fun setRecord(record: RommServerRecord) {
        this.writeFile(readFile().copy(server = record))
    }

    /** Drops the server record, keeping the install id and the ids. */
    @Synchronized
    fun clearRecord() {
        this.writeFile(readFile().copy(server = null))
    }

    @Synchronized
    fun removeId(id: String) {
        val current = this.readFile()
        if (id in current.forgotten) {
            this.writeFile(current.copy(forgotten = current.forgotten - id))
        }
    }

    // Writes to a temporary file first, then renames it over the real one.
    private fun writeFile(serverFile: RommServerFile) {
        file.parentFile?.mkdirs()
        // The temporary file sits in the same directory so the rename replaces the file without
        // leaving it half written.
        val tmp = File(file.parentFile, file.name + ".tmp")
        tmp.writeText(json.encodeToString(RommServerFile.serializer(), serverFile))
        // A failed rename throws; the temporary file is left behind and the old file stays as it
        // was.
        if (!tmp.renameTo(file)) error("could not replace the RomM server file")
    }

    // The new install id is written at once so later reads return the same one.
    private fun creates(): RommServerFile =
        RommServerFile(installId = newId()).also(::writeFile)

}
