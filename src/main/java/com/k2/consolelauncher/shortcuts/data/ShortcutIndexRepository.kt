package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.localPathOf
import com.k2.consolelauncher.core.model.ShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.File

class ShortcutIndexRepository(
    private val entityFactory: ShortcutEntityFactory,
    private val dao: ShortcutDao,
) {
    fun appAndShortcutEntitiesFlow(): Flow<List<ShortcutEntity>> =
        dao.observeAllMetadata().map { rows -> rows.map { it.toShortcutEntity() } }

    /**
     * Database reads run on the IO dispatcher so callers may suspend from the main thread.
     */
    suspend fun currentEntities(): List<ShortcutEntity> = withContext(Dispatchers.IO) {
        dao.getAllRuntimeEntities().map { it.toShortcutEntity() }
    }

    suspend fun currentAppEntities(): List<ShortcutEntity> = withContext(Dispatchers.IO) {
        dao.getRetroCacheMetadata().map { it.toShortcutEntity() }
    }

    suspend fun currentAppAndShortcutEntities(): List<ShortcutEntity> = withContext(Dispatchers.IO) {
        dao.getAllMetadata().map { it.toShortcutEntity() }
    }

    suspend fun addGamesFromFolder(platformId: String, folder: File, rescan: Boolean): List<ShortcutEntity> {
        // An unknown platform or one without platform metadata yields an empty list, not an error.
        val entity = findPlatform(platformId) ?: return emptyList()
        val metadata = loadPlatformMetadata(entity.id) as? PlatformMetadata ?: return emptyList()
        // Normalized absolute path so relative or dotted forms of the same folder still match the
        // configured entry.
        val folderPath = folder.absoluteFile.normalize().path
        // Pick the configured game folder whose resolved local path is the given folder.
        val entry = entityFactory.gameFolderPaths(metadata).entries.firstOrNull { entry ->
            val root = localPathOf(entry.key)
            // An entry whose root has no local path gets a null path and can never match.
            val path = if (root != null) File(root, entry.value).absoluteFile.normalize().path else null
            path == folderPath
        } ?: return emptyList()
        return scanGamesAt(entity, metadata, entry.key, entry.value, rescan)
    }
}
