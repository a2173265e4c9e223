/*
 * Loads the stored folders, markets and platforms from the shortcut DAO and groups them into
 * StorageEntities, optionally adding cached retro entities. Legacy platform short names are
 * corrected before the rows are read. Folders are sorted into lists by id prefix, and retro
 * entities are kept only for platforms that have a stored row.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

internal class StorageEntitiesLoader(
    private val shortcutEntityFactory: ShortcutEntityFactory,
    private val includeRetroEntities: Boolean,
    private val forceRetroRefresh: Boolean = false
) {
    suspend fun load(): ShortcutEntityFactory.StorageEntities {
        // Runs before the row snapshot is taken, so the snapshot reflects any names this call
        // changes.
        shortcutEntityFactory.legacyPlatformNameService.correctLegacyPlatformShortNames()

        val dbRows = shortcutEntityFactory.shortcutDao.getRetroRowsSnapshot()
        val storageEntities = dbRows.mapNotNull { row ->
            when (row.type) {
                ShortcutEntityType.Folder -> FolderEntity(row.id)
                ShortcutEntityType.Market -> MarketEntity(row.id)
                ShortcutEntityType.Platform -> PlatformEntity(
                    id = row.id,
                    shortName = row.shortName ?: row.id.substringAfter('_', row.id)
                )
                else -> null
            }
        }

        val platforms = storageEntities.filterIsInstance<PlatformEntity>()
        val folders = storageEntities.filterIsInstance<FolderEntity>()
        val markets = storageEntities.filterIsInstance<MarketEntity>()
        // Flagged folders are left out of the regular list only; the prefix lists below draw from
        // all folders, so one folder can appear in several lists.
        val regularFolders = folders.filterNot { ShortcutId.of(it.id).isFolderFlagged() }
        val androidGamesFolders = folders.filter { it.id.startsWith("androidgames_") }
        val recentlyPlayedFolders = folders.filter { it.id.startsWith("recentlyplayed_") }
        val allGamesFolders = folders.filter { it.id.startsWith("allgames_") }
        val smartFolders = folders.filter { it.id.startsWith("smart-") }

        // In this path the retro cache store is never read.
        if (!includeRetroEntities) {
            return ShortcutEntityFactory.StorageEntities(
                platforms = platforms,
                folders = regularFolders,
                markets = markets,
                androidGameFolders = androidGamesFolders,
                recentlyPlayedFolders = recentlyPlayedFolders,
                allGamesFolders = allGamesFolders,
                retroEntities = emptyList(),
                smartFolders = smartFolders
            )
        }

        val selectedPlatformIds = platforms.map { it.id }.toSet()
        val cachedRetroEntities =
            shortcutEntityFactory.retroEntityCacheStore.loadCachedEntities(forceRetroRefresh) ?: emptyList()

        // Any entity whose platformId is not among the stored platform ids is dropped.
        val filteredRetroEntities = cachedRetroEntities.filter { entity ->
            selectedPlatformIds.contains(entity.platformId)
        }

        return ShortcutEntityFactory.StorageEntities(
            platforms = platforms,
            folders = regularFolders,
            markets = markets,
            androidGameFolders = androidGamesFolders,
            recentlyPlayedFolders = recentlyPlayedFolders,
            allGamesFolders = allGamesFolders,
            retroEntities = filteredRetroEntities,
            smartFolders = smartFolders
        )
    }
}
