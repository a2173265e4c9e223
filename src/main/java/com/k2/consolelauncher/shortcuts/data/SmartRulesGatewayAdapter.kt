package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor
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
    override fun observeFolders(): Flow<List<SmartFolderFacets>> =
        folderResolver.facetsFlow().distinctUntilChanged()

    override fun observeMatches(spec: SmartFolderSpec, excludeIds: List<String>): Flow<List<SmartFolderItemFacets>> =
        folderResolver.membersFlow(spec, excludeIds)
            .distinctUntilChanged()

    override fun observeFolder(id: String): Flow<ShortcutData?> =
        shortcutIndex.shortcutData(id)

    override suspend fun saveFolder(id: String, spec: SmartFolderSpec): RetroResult<Unit> =
        folderEditor.edit(id) { source ->
            val app = source as ShortcutSource.Webpage
            // The spec is serialized into the url field, and cached image state is cleared so the
            // folder art is regenerated after the rules change.
            app.copy(
                url = spec.toJson(),
                smartVersion = spec.version,
                cachedImagePath = null,
                imageLoadErrorCode = null,
            )
        }

    override suspend fun duplicate(id: String, newLabel: String): ShortcutId {
        val duplicate = entityCreator.duplicateSmartFolder(
            targetId = id,
            newLabel = newLabel,
        )
        return duplicate.id
    }

    // Falls back to the id itself when a shortcut has no label.
    override suspend fun platformNames(ids: List<String>): Map<String, String> =
        ids
            .associateWith { id ->
                val shortcut = shortcutIndex.shortcutData(id).first()
                // A missing shortcut or a missing label both fall back to the raw id, so every
                // requested id gets an entry.
                shortcut?.runtimeInfo?.label ?: id
            }

    override suspend fun deleteFolder(id: String): RetroResult<Unit> =
        folderEditor.edit(id) { source ->
            val app = source as ShortcutSource.Webpage
            // Deletion is a soft delete through the same editor, so the row stays and only the
            // flag changes.
            app.copy(isDeleted = true)
        }
}
