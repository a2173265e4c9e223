package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.serialization.Serializable
import unnamed.CacheQueryTask
import io.github.vinceglb.filekit.PlatformFile
import unnamed.FileTree
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.ModifierTag
import unnamed.RectFactory
import unnamed.SessionLoader

/**
 * Cached game list for one system, stored as one file per system.
 */
@Serializable
data class RetroSystemCache(
    val systemId: Long,
    val games: List<Game>
) {
    companion object {
        private val d: SessionLoader =
            unnamed.buildJson(CacheQueryTask(11))

        suspend fun loadFromFile(file: PlatformFile): RetroSystemCache? {
            return try {
                if (!FileTree.exists(file)) return null
                val s = RectFactory.readText(file)
                // Decodes with a nullable serializer, so a stored null yields null rather than an
                // error.
                d.decodeFromString(ModifierTag.nullable(serializer()), s)
            } catch (e: OutOfMemoryError) {
                ClLog.e(
                    LogCategory.Ra,
                    LogLevel.Error,
                    "RetroSystemCache",
                    "OOM loading cache, clearing corrupted cache file",
                    e
                )
                FileTree.delete(file)
                null
            } catch (e: Exception) {
                ClLog.e(LogCategory.Ra, LogLevel.Error, "RetroSystemCache", "Error loading cache: ${e.message}", e)
                null
            }
        }
    }

    suspend fun saveToFile(file: PlatformFile) {
        try {
            val s = d.encodeToString(serializer(), this)
            RectFactory.writeText(file, s)
        } catch (e: OutOfMemoryError) {
            ClLog.e(
                LogCategory.Ra,
                LogLevel.Error,
                "RetroSystemCache",
                "OOM saving cache for system ${systemId}, clearing cache",
                e
            )
            FileTree.delete(file)
            throw e
        }
    }
}
