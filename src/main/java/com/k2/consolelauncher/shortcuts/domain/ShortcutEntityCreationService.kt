/*
 * Builds new launcher entities (plain folders, smart folders, platforms, market shortcuts) and
 * records each one in three places: the metadata store, the shortcut index and, for most paths,
 * the home-shortcut list. Every path saves metadata first, then adds the index row, then places
 * the home shortcut. The built-in folder paths check the index first and reuse an existing folder
 * row. Minimal art is filled afterwards through the image service: inline for plain folders, in
 * the background `iconScope` for platforms.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.BuiltInSmartFolder
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderMetadata
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Creates new shortcut entities (folders, smart folders, game platforms, market shortcuts)
 * and writes their metadata + index rows + home-shortcut placements.
 *
 * Creation only seeds an empty folder (or a [SmartFolderSpec] definition for smart folders).
 *
 * Does not set icons directly: new folders and platforms call [ShortcutImageService.applyMinimalImage];
 * a failure there is only logged.
 */
class ShortcutEntityCreationService(
    private val metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val imageService: ShortcutImageService,
    private val iconScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {
    /**
     * Calls the image step inline, so the caller waits for the art attempt; its failures are only
     * logged and never reach the caller.
     */
    suspend fun addFolder(folderId: String, name: String): FolderEntity {
        val metadata = FolderMetadata(
            commonMetadata = CommonMetadata(titleOverride = name)
        )
        metadataStore.saveMetadata(folderId) { metadata }
        val entity = FolderEntity(folderId)
        indexRepository.addEntity(entity)
        homeShortcutsRepository.addShortcut(folderId, requestSort = true)

        applyMinimalImageQuietly(entity)
        return entity
    }

    /**
     * If the index already holds a `FolderEntity` under this id, only the home placement is
     * repeated and the stored metadata stays as it is. Any other case, including a non-folder
     * entity with the same id, writes fresh default metadata.
     */
    suspend fun addBuiltInSmartFolder(folder: BuiltInSmartFolder): FolderEntity {
        val folderId = folder.id
        val existing = indexRepository.getEntity(folderId)
        if (existing is FolderEntity) {
            homeShortcutsRepository.addShortcut(folderId, requestSort = true)
            return existing
        }

        return storeSmartFolder(folderId, FolderMetadata())
    }

    suspend fun createSmartFolder(
        spec: SmartFolderSpec,
        displayName: String?,
        folderItemIds: List<ShortcutId>
    ): FolderEntity {
        // A random UUID gives every call its own id, so two calls with the same spec create two
        // separate folders.
        val folderId = "smart-${UUID.randomUUID()}"
        // Blank names become null, for example "  " trims to "" and is dropped, so no title
        // override is stored.
        val common = CommonMetadata(titleOverride = displayName?.trim()?.takeIf { it.isNotEmpty() })
        val base = FolderMetadata(commonMetadata = common, childIds = folderItemIds)
        val metadata = SmartFolderMetadata.withSpec(base, spec)
        return storeSmartFolder(folderId, metadata)
    }

    /**
     * The copy keeps the source's spec and child ids but gets a new id, and its name goes through
     * the same trimming.
     */
    suspend fun duplicateSmartFolder(sourceId: String, displayName: String): FolderEntity {
        val sourceMeta = metadataStore.getMetadata(sourceId)
        val spec = SmartFolderMetadata.readSpec(sourceMeta, sourceId)
        val folderItemIds = SmartFolderMetadata.childrenOf(sourceMeta)
        return createSmartFolder(spec, displayName, folderItemIds)
    }

    /**
     * Unlike `addBuiltInSmartFolder`, this never adds a home shortcut, whether the folder exists
     * or not.
     */
    suspend fun ensureRecentGamesFolder(): FolderEntity {
        val folderId = BuiltInSmartFolder.RecentGames.id
        val existing = indexRepository.getEntity(folderId)
        if (existing is FolderEntity) return existing
        return storeFolderRow(folderId, FolderMetadata())
    }

    /**
     * Writes only the metadata and the index row; home placement and art are left to callers such
     * as `storeSmartFolder`.
     */
    suspend fun storeFolderRow(
        folderId: String,
        metadata: ShortcutMetadata
    ): FolderEntity {
        metadataStore.saveMetadata(folderId) { metadata }
        val entity = FolderEntity(folderId)
        indexRepository.addEntity(entity)
        return entity
    }

    suspend fun storeSmartFolder(
        folderId: String,
        metadata: ShortcutMetadata
    ): FolderEntity {
        val entity = storeFolderRow(folderId, metadata)
        homeShortcutsRepository.addShortcut(folderId, requestSort = true)
        return entity
    }

    suspend fun createPlatform(
        platformId: String,
        applyMinimalImage: Boolean = true,
        addToHomeScreen: Boolean = true
    ): PlatformEntity {
        // The entity id is prefixed while `shortName` keeps the raw value, for example "snes"
        // gives id "platform_snes" with shortName "snes".
        val entityId = "platform_$platformId"
        val metadata = PlatformMetadata(
            commonMetadata = CommonMetadata()
        )
        metadataStore.saveMetadata(entityId) { metadata }
        val entity = PlatformEntity(id = entityId, shortName = platformId)
        indexRepository.addEntity(entity)
        if (addToHomeScreen) {
            homeShortcutsRepository.addShortcut(entityId, requestSort = true)
        }

        if (applyMinimalImage) {
            // Launched in `iconScope`, so this method returns before the art is filled. The
            // `SupervisorJob` keeps one failed child from cancelling the others.
            iconScope.launch {
                applyMinimalImageQuietly(entity)
            }
        }
        return entity
    }

    /**
     * The id uses a random UUID, so repeated calls add separate market shortcuts. Unlike folders
     * and platforms, no art is requested.
     */
    suspend fun createMarket(): MarketEntity {
        val entityId = "market_${UUID.randomUUID()}"
        val metadata = SimpleMetadata(
            commonMetadata = CommonMetadata()
        )
        metadataStore.saveMetadata(entityId) { metadata }
        val entity = MarketEntity(entityId)
        indexRepository.addEntity(entity)
        homeShortcutsRepository.addShortcut(entityId, requestSort = true)
        return entity
    }

    suspend fun applyMinimalImageQuietly(entity: ShortcutEntity) {
        try {
            imageService.fillMinimalArt(entity)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(
                LogCategory.Storage,
                "ShortcutEntityCreation",
                "No minimal icon for ${entity.id}",
                e
            )
        }
    }

}
