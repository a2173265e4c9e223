package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFacets
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderResolver
import com.k2.consolelauncher.shortcuts.domain.smart.SmartRulesGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Backs [SmartRulesGateway] with the shortcut index, the smart folder
 * resolver, the smart folder editor and the entity creation service.
 */
internal class SmartRulesGatewayAdapter(
    private val shortcutIndex: ShortcutIndexRepository,
    private val folderResolver: SmartFolderResolver,
    private val folderEditor: SmartFolderEditor,
    private val entityCreator: ShortcutEntityCreationService,
) : SmartRulesGateway {
    /**
     * distinctUntilChanged keeps collectors from recomposing when the resolver re-emits an equal
     * list.
     */
    override fun observeFolders(): Flow<SmartFacets> =
        folderResolver.facetsFlow().distinctUntilChanged()

    override fun observeMatches(spec: SmartFolderSpec, pinned: List<ShortcutId>): Flow<List<ShortcutData>> =
        folderResolver.membersFlow(spec, pinned)
            .distinctUntilChanged()

    override fun observeFolder(folderId: String): Flow<ShortcutData?> =
        shortcutIndex.shortcutData(folderId)

    override suspend fun saveFolder(folderId: String, spec: SmartFolderSpec) {
        folderEditor.edit(folderId) { spec }
    }

    override suspend fun duplicate(folderId: String, newName: String): ShortcutId {
        val duplicate = entityCreator.duplicateSmartFolder(
            sourceId = folderId,
            displayName = newName,
        )
        return ShortcutId.of(duplicate.id)
    }

    // Falls back to the id itself when a shortcut has no label.
    override suspend fun platformNames(ids: List<String>): Map<String, String> =
        ids
            .associateWith { id ->
                val shortcut = shortcutIndex.shortcutData(id).first()
                // A missing shortcut falls back to the raw id, so every requested id gets an
                // entry.
                shortcut?.runtimeInfo?.displayTitle ?: id
            }

    override suspend fun deleteFolder(folderId: String) {
        shortcutIndex.removeEntity(folderId)
    }
}
