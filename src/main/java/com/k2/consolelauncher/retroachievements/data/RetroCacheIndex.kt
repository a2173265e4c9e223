package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.serialization.Serializable
import unnamed.CacheQueryTask
import io.github.vinceglb.filekit.PlatformFile
import unnamed.FileTree
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.RectFactory
import unnamed.SessionLoader

/**
 * Index of systems that have a cache file; an unreadable or missing index behaves as empty.
 */
@Serializable
data class RetroCacheIndex(val cachedSystemIds: Set<Long>) {
    companion object {
        private val c: SessionLoader = unnamed.buildJson(CacheQueryTask(0))

        suspend fun loadFromFile(file: PlatformFile): RetroCacheIndex {
            val empty = RetroCacheIndex(cachedSystemIds = emptySet())
            return try {
                // A missing file is normal on first run and returns empty without logging.
                if (!FileTree.exists(file)) return empty
                val s = RectFactory.readText(file)
                c.decodeFromString(serializer(), s)
            } catch (e: Exception) {
                ClLog.e(LogCategory.Ra, LogLevel.Error, "RetroCacheIndex", "Error loading cache index: ${e.message}", e)
                empty
            }
        }
    }

    suspend fun saveToFile(file: PlatformFile) {
        RectFactory.writeText(file, c.encodeToString(serializer(), this))
    }
}
