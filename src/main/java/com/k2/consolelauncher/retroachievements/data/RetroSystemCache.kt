/*
 * Holds the game list for one system and moves it to and from a JSON file. Loading returns null
 * when the file is missing, holds a JSON null, or fails to read or decode. An OutOfMemoryError
 * while loading also deletes the file. Saving deletes the file on OutOfMemoryError and rethrows
 * it, and other save errors reach the caller.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.serialization.Serializable
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.nullable
import com.k2.consolelauncher.core.model.LogCategory

@Serializable
data class RetroSystemCache(
    val systemId: Long,
    val games: List<Game>
) {
    companion object {
        private val json: Json =
            Json { useAlternativeNames = false }

        suspend fun loadFromFile(file: PlatformFile): RetroSystemCache? {
            return try {
                if (!file.exists()) return null
                val text = file.readString()
                // The nullable serializer turns a JSON null into a null result instead of an
                // exception.
                json.decodeFromString(serializer().nullable, text)
            } catch (e: OutOfMemoryError) {
                ClLog.log(
                    LogCategory.Ra,
                    LogLevel.Error,
                    "RetroSystemCache",
                    "OOM loading cache, clearing corrupted cache file",
                    e
                )
                // With the file gone, the next load sees no file and returns null at once.
                file.delete()
                null
            } catch (e: Exception) {
                ClLog.log(LogCategory.Ra, LogLevel.Error, "RetroSystemCache", "Error loading cache: ${e.message}", e)
                null
            }
        }
    }

    suspend fun saveToFile(file: PlatformFile) {
        try {
            val text = json.encodeToString(serializer(), this)
            file.writeString(text)
        } catch (e: OutOfMemoryError) {
            ClLog.log(
                LogCategory.Ra,
                LogLevel.Error,
                "RetroSystemCache",
                "OOM saving cache for system ${systemId}, clearing cache",
                e
            )
            file.delete()
            // Rethrown after the delete, so the caller still sees the failure.
            throw e
        }
    }
}
