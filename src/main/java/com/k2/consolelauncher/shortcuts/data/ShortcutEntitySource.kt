/*
 * Gathers entities from every factory source into one list: apps, leanback apps, shortcuts, then
 * the storage groups, with an optional add entry last.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

class ShortcutEntitySource(
    private val factory: ShortcutEntityFactory
) {
    suspend fun loadAllEntities(forceReload: Boolean, includeAddEntity: Boolean): List<ShortcutEntity> {
        val apps = factory.loadAppEntities()
        val leanbackApps = factory.loadLeanbackAppEntities()
        val shortcuts = factory.loadShortcutEntities()
        // Only the storage load receives forceReload; the other sources are loaded the same way on
        // every call.
        val storageEntities = factory.loadStorageEntitiesFromStorage(false, forceReload)

        val entities = mutableListOf<ShortcutEntity>().apply {
            addAll(apps)
            addAll(leanbackApps)
            addAll(shortcuts)
            addAll(storageEntities.platforms)
            addAll(storageEntities.folders)
            addAll(storageEntities.androidGameFolders)
            addAll(storageEntities.recentlyPlayedFolders)
            addAll(storageEntities.allGamesFolders)
            addAll(storageEntities.smartFolders)
            addAll(storageEntities.markets)
            addAll(storageEntities.retroEntities)
        }

        if (includeAddEntity) {
            entities.add(AddEntity())
        }

        // distinctBy keeps the first entity with each id, so earlier sources win. If an app and a
        // leanback app share an id, the app stays, and an AddEntity whose id collides is dropped.
        return entities.distinctBy { it.id }
    }
}
