/*
 * Keeps the Steam-only rows of a retro platform in step with a fetched game list, both in the
 * shortcut index and in the entity cache. SteamAccountRows.hasOnlySteamFiles decides which rows
 * count as Steam rows, and only those are removed from or written back to the index. Each index
 * change is followed by two cache updates, one per cover variant.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.SteamAccountRows
import com.k2.consolelauncher.shortcuts.domain.SteamLibraryStore

internal class ShortcutSteamLibraryStore(
    private val indexRepository: ShortcutIndexRepository,
    private val creationService: ShortcutEntityCreationService,
    private val uninstallService: ShortcutUninstallService,
    private val cacheStore: RetroEntityCacheStore
) : SteamLibraryStore {

    /**
     * True once a platform with the short name "steam" exists in the index, even if it holds no
     * rows.
     */
    override suspend fun hasStoredEntries(): Boolean {
        return indexRepository.getRuntimePlatformByShortName("steam") != null
    }

    /**
     * Current Steam-only rows are left out of the comparison, so filterNewEntities sees only the
     * other rows plus gameList. Its whole result goes to the cache, but only its Steam-only part
     * goes into the index.
     */
    override suspend fun upsertEntries(platformName: String, gameList: List<RetroEntity>) {
        val current = indexRepository.retroEntitiesByPlatform(platformName)
        val currentWithoutSteam = current.filterNot(SteamAccountRows::hasOnlySteamFiles)
        val newEntities = SteamAccountRows.filterNewEntities(currentWithoutSteam, gameList)
        val steamNew = newEntities.filter(SteamAccountRows::hasOnlySteamFiles)

        // Removing the union of old and new ids and then upserting replaces the Steam set as a
        // whole: with old {a, b} and new {b, c}, all three are removed, b and c are written back,
        // and a is gone.
        val oldSteamIds = current.filter(SteamAccountRows::hasOnlySteamFiles)
            .mapTo(HashSet()) { ShortcutId.of(it.id) }
        val newSteamIds = steamNew.mapTo(HashSet()) { ShortcutId.of(it.id) }
        val changed = oldSteamIds + newSteamIds
        indexRepository.removeRetroGames(changed)
        indexRepository.upsertRetroRows(steamNew)

        // Both cover variants get the same list; hasCover is the only argument that differs.
        cacheStore.updatePlatformInCache(platformName, newEntities, hasCover = false, ignoredEntityNames = emptyList())
        cacheStore.updatePlatformInCache(platformName, newEntities, hasCover = true, ignoredEntityNames = emptyList())
    }

    override suspend fun deleteAll() {
        // Nothing to delete when no Steam platform was ever created.
        val platform = indexRepository.getRuntimePlatformByShortName("steam") ?: return
        val entities = indexRepository.retroEntitiesByPlatform(platform.id)
        val toRemove = entities.filter(SteamAccountRows::hasOnlySteamFiles)
            .mapTo(HashSet()) { ShortcutId.of(it.id) }

        if (toRemove.isNotEmpty()) {
            indexRepository.removeRetroGames(toRemove)
            val newEntities = entities.filterNot { ShortcutId.of(it.id) in toRemove }
            cacheStore.updatePlatformInCache(
                platform.id,
                newEntities,
                hasCover = false,
                ignoredEntityNames = emptyList()
            )
            cacheStore.updatePlatformInCache(
                platform.id,
                newEntities,
                hasCover = true,
                ignoredEntityNames = emptyList()
            )
        }

        // The platform is uninstalled only when nothing besides Steam entries and no folders are left.
        val remaining = entities.count { ShortcutId.of(it.id) !in toRemove }
        if (remaining == 0 && !indexRepository.platformHasFolders(platform.id)) {
            uninstallService.uninstallPlatform(platform)
        }
    }

    /**
     * Returns the existing Steam platform's id, or creates the platform on first use; later calls
     * find it by its short name.
     */
    override suspend fun getOrCreateFolderId(): ShortcutId =
        (indexRepository.getRuntimePlatformByShortName("steam") ?: creationService.createPlatform("steam"))
            .let { ShortcutId.of(it.id) }
}
