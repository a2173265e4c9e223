/*
 * Keeps the running-games list as a JSON array in one file and does all file work on the IO
 * dispatcher.
 */
package com.k2.consolelauncher.core.domain.running

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class JsonFileRunningGameStore(private val file: File) : RunningGameStore {

    /**
     * Unknown keys are skipped, so files with extra fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(RunningGame.serializer())

    override suspend fun load(): List<RunningGame> = withContext(Dispatchers.IO) {
        try {
            if (file.isFile) return@withContext json.decodeFromString(serializer, file.readText())
        } catch (e: Exception) {
            // An unreadable or corrupt file counts as no saved games.
        }
        emptyList()
    }

    override suspend fun save(games: List<RunningGame>) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        // The list is written to a sibling temp file first; if renaming it over the target fails,
        // its text is copied into the target and the temp file is deleted.
        val tmp = File(file.parentFile, "${file.name}.tmp")
        tmp.writeText(json.encodeToString(serializer, games))
        if (!tmp.renameTo(file)) {
            file.writeText(tmp.readText())
            tmp.delete()
        }
    }
}
