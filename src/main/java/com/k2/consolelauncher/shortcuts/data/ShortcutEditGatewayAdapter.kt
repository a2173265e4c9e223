/*
 * Implements the shortcut edit gateway by handing each call to one collaborator: the index
 * repository for the metadata stream, the runtime resolver for saves, the edit service for name,
 * hidden, favorite and retro flags, the uninstall service for deletion, and the display managers
 * for launch displays. The adapter keeps no state of its own, so ordering and persistence come
 * entirely from those delegates.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService

class ShortcutEditGatewayAdapter(
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val editService: ShortcutEditService,
    private val uninstallService: ShortcutUninstallService,
    private val displaySelectionManager: DisplaySelectionManager,
    private val displaySettings: DisplaySettingsManager
) : ShortcutEditGateway {
    override fun getMetadataFlow(id: String) = indexRepository.shortcutData(id)

    /**
     * Saving goes through the resolver with the entity and metadata together, and the resolver's
     * result is returned unchanged; the index repository is not written here.
     */
    override suspend fun saveMetadata(entity: ShortcutEntity, metadata: ShortcutMetadata) =
        runtimeResolver.resolve(entity, metadata)

    /**
     * The label is forwarded as given; the edit service trims it and stores a blank one as null.
     */
    override suspend fun renameShortcut(id: String, newTitle: String) {
        editService.setDisplayName(id, newTitle)
    }

    override suspend fun setHidden(id: String, hidden: Boolean) {
        editService.setHidden(id, hidden)
    }

    override suspend fun setFavorite(id: String, favorite: Boolean) {
        editService.setFavorite(id, favorite)
    }

    /**
     * Deletion takes the whole entity rather than an id.
     */
    override suspend fun deleteShortcut(entity: ShortcutEntity) {
        uninstallService.uninstallEntity(entity)
    }

    override suspend fun setRetroInfo(id: String, info: Boolean?) {
        editService.setBrickRetroInfo(id, info)
    }

    /**
     * Returns the stored launch-display flow for this id, the same key that setDisplayId writes
     * under.
     */
    override fun findEditor(id: String) = displaySettings.appLaunchDisplayFlow(id)

    /**
     * The display is stored under the id; a later one for the same id replaces it.
     */
    override fun setDisplayId(id: String, displayId: StableDisplayId) {
        displaySettings.setDisplayId(id, displayId)
    }

    /**
     * Not an override, so callers that hold only the gateway interface cannot reach it and need
     * the concrete adapter.
     */
    fun listDisplays() = displaySelectionManager.listDisplays()
}
