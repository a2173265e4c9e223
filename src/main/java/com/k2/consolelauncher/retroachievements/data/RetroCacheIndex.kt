/*
 * Stores a set of system ids as JSON in one file. loadFromFile gives back an empty index when the
 * file is absent or when reading or decoding throws an Exception, and saveToFile writes the index
 * with the same Json settings.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.serialization.Serializable
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString
import kotlinx.serialization.json.Json
import com.k2.consolelauncher.core.model.LogCategory

@Serializable
data class RetroCacheIndex(val cachedSystemIds: Set<Long>) {
    companion object {
        /**
         * Shared by loading and saving, so both use the same JSON shape.
         */
        private val json: Json = Json { useAlternativeNames = false }

        suspend fun loadFromFile(file: PlatformFile): RetroCacheIndex {
            val empty = RetroCacheIndex(cachedSystemIds = emptySet())
            return try {
                if (!file.exists()) return empty
                val text = file.readString()
                json.decodeFromString(serializer(), text)
            } catch (e: Exception) {
                ClLog.log(LogCategory.Ra, LogLevel.Error, "RetroCacheIndex", "Error loading cache index: ${e.message}", e)
                empty
            }
        }
    }

    /**
     * Errors from writing are not caught here and reach the caller.
     */
    suspend fun saveToFile(file: PlatformFile) {
        file.writeString(json.encodeToString(serializer(), this))
    }
}
