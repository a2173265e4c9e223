/*
 * Removes shortcut ids from the home screen order and from folder child lists once they are
 * invalid or deleted. removeInvalidHomeShortcuts asks the index which current home ids still exist
 * and passes them, with the canonicalizer, to the home repository. removeEntityReferences rewrites
 * the home order without the given ids and then strips them from every folder's metadata.
 * removePackageReferences maps a package to its ids and delegates to it.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShortcutCleanupService(
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository,
    private val canonicalizer: ShortcutIdCanonicalizer = IdentityShortcutIdCanonicalizer,
) {
    suspend fun removeInvalidHomeShortcuts() {
        val validIds = indexRepository.existingIds(homeShortcutsRepository.getHomeShortcuts())
        homeShortcutsRepository.cleanupInvalid(validIds, canonicalizer)
    }

    suspend fun removeEntityReferences(ids: Set<ShortcutId>) {
        // An empty set returns at once, so no IO switch and no repository writes happen.
        if (ids.isEmpty()) return
        withContext(Dispatchers.IO) {
            homeShortcutsRepository.setOrder(
                homeShortcutsRepository.getHomeShortcuts().filterNot { id ->
                    id in ids
                },
            )
            // Runs after the home order is saved, inside the same IO context, so folders are
            // cleaned only once the home list has been rewritten.
            removeFromFolders(ids)
        }
    }

    suspend fun removePackageReferences(packageName: String) {
        removeEntityReferences(indexRepository.idsForPackage(packageName))
    }

    private suspend fun removeFromFolders(ids: Set<ShortcutId>) {
        val folders = indexRepository.folderMetadata()
        folders.forEach { (folderShortcutId, metadata) ->
            val folder = metadata as? FolderMetadata ?: return@forEach
            // Folders holding none of the removed ids are skipped so their metadata is not
            // rewritten; e.g. childIds [a, b, c] with ids {b} saves [a, c] in the original order.
            if (folder.childIds.none { childId -> childId in ids }) return@forEach
            val remainingIds = folder.childIds.filterNot { childId -> childId in ids }
            metadataStore.saveMetadata(folderShortcutId.value) {
                folder.copy(childIds = remainingIds)
            }
        }
    }
}
