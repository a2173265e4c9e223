package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata

/**
 * Adapter for [ShortcutSelectorGateway].
 *
 * Delegates each method to the corresponding core contract:
 * - [setShortcuts] / [reset] → [HomeShortcutsRepository.setOrder] / [HomeShortcutsRepository.requestAutoSort]
 * - [selectedShortcuts] → [HomeShortcutsRepository.getHomeShortcuts]
 * - [selectShortcuts] → the folder metadata's child ids in [ShortcutIndexRepository.metadataStore]
 * - [currentFolderChildIds] → [ShortcutIndexRepository] to retrieve the folder's current child IDs
 * - [folderDisplayName] → resolves the folder's display title, or `null` when the folder entity is missing
 *
 * Suspend functions do not manage threading themselves.
 */
internal class ShortcutSelectorGatewayAdapter(
    val homeShortcutsRepository: HomeShortcutsRepository,
    val indexRepository: ShortcutIndexRepository,
    val editService: ShortcutEditService,
    val runtimeResolver: ShortcutRuntimeResolver ,
) : ShortcutSelectorGateway {
    override suspend fun currentFolderChildIds(folderId: String): Set<ShortcutId> {
        // Looks up the folder by one id; a missing entry or non-folder metadata yields an empty
        // set instead of failing.
        val data = indexRepository.metadataByIds(setOf(ShortcutId.of(folderId))).get(ShortcutId.of(folderId)) as? FolderMetadata
        // Converting to a set drops duplicate child ids and any order the metadata list had.
        return data?.childIds?.toSet() ?: emptySet()
    }

    /**
     * Returns null only when the entity itself is absent; absent metadata still resolves a title.
     */
    override suspend fun folderDisplayName(folderId: String): String?{
        val data = indexRepository.getEntity(folderId) ?: return null
        // Falls back to SimpleMetadata so a folder entity without metadata still resolves rather
        // than returning null.
        val metadata = indexRepository.metadataByIds(setOf(ShortcutId.of(folderId))).get(ShortcutId.of(folderId)) ?: SimpleMetadata()
        return runtimeResolver.resolve(data,metadata).displayTitle
    }

    /**
     * Stores the list unchanged as the folder's children; metadata of any other kind is left as
     * it is.
     */
    override suspend fun selectShortcuts(folderId: String, shortcuts: ArrayList<ShortcutId>) {
        indexRepository.metadataStore.saveMetadata(folderId) { (it as? FolderMetadata)?.copy(childIds = shortcuts) ?: it }
    }

    override fun selectedShortcuts(): List<ShortcutId> {
        return homeShortcutsRepository.getHomeShortcuts()
    }

    /**
     * Sets an explicit order on the repository; reset instead calls requestAutoSort.
     */
    override fun setShortcuts(list: ArrayList<ShortcutId>) {
        homeShortcutsRepository.setOrder(list)
    }

    override fun reset() {
        homeShortcutsRepository.requestAutoSort()
    }
}
