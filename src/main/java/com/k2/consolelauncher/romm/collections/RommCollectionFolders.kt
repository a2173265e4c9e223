package com.k2.consolelauncher.romm.collections

import com.k2.consolelauncher.core.domain.folders.SourceFolders

/** Bridges the follow flags of [RommCollectionStore] to [SourceFolders]. */
class RommCollectionFolders(
    private val store: RommCollectionStore,
    private val folders: SourceFolders,
) {
    /**
     * Sets a collection's follow flag and adds or removes its folder with it.
     * Returns false when the collection is unknown.
     */
    suspend fun setShown(serverId: String, id: String, shown: Boolean): Boolean {
        // An unknown collection changes neither the store nor the folders.
        val row = store.getCollection(serverId, id) ?: return false
        if (shown) {
            // Setting the flag before adding the folder means a failed add leaves a followed row
            // whose folder the next followNames call can restore.
            store.setShown(serverId, id, shown = true)
            folders.addToFolder("romm", row.folderKey(), row.name)
        } else {
            // The folder goes first, then the flag is cleared.
            folders.removeFromFolder("romm", row.folderKey())
            // Clearing the flag after the folder is removed means a failed removal leaves the
            // collection still marked as followed, so its folder is not orphaned.
            store.setShown(serverId, id, shown = false)
        }
        return true
    }

    /** Passes the current names of the followed collections on to their folders. */
    suspend fun followNames(serverId: String) {
        // Only followed rows have folders, so unfollowed collections are skipped; a renamed
        // collection moves its folder under the new name.
        store.listCollections(serverId)
            .filter { it.shownAsFolder }
            .forEach { folders.moveToFolder("romm", it.folderKey(), it.name) }
    }
}
