/*
 * Maps source-folder operations onto smart folders, where each folder path and folder id pair gets
 * exactly one smart folder whose id is derived by hashing both. Adding builds folder metadata
 * carrying a single InSourceFolder condition, indexes a FolderEntity and adds it to the home
 * shortcuts; removing hands the indexed entity to the uninstall service; moving only retitles it.
 * The overridden entry points wrap these steps in runCatching, so repository exceptions come back
 * as failed Results.
 */
package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.domain.folders.SourceFolders
import com.k2.consolelauncher.core.model.smart.SmartCondition
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.domain.withCommonMetadata
import java.security.MessageDigest

class SmartSourceFolders(
    private val metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val uninstallService: ShortcutUninstallService,
) : SourceFolders {

    override suspend fun addToFolder(folderPath: String, folderId: String, displayName: String): Result<Unit> =
        runCatching { ensure(folderPath, folderId, displayName) }

    override suspend fun removeFromFolder(folderPath: String, folderId: String): Result<Unit> =
        runCatching { remove(folderPath, folderId) }

    /** A source folder "moves" to its new [displayName]: the smart folder is renamed. */
    override suspend fun moveToFolder(folderPath: String, folderId: String, displayName: String): Result<Unit> =
        runCatching { rename(folderPath, folderId, displayName) }

    /**
     * Repeated calls are idempotent: the hashed id is checked first, and an existing FolderEntity
     * is returned without rewriting its metadata. Metadata is saved before the entity is indexed
     * and added to home.
     */
    suspend fun ensure(folderPath: String, folderId: String, displayName: String): String {
        val smartFolderId = createFolderId(folderPath, folderId)

        val existing = indexRepository.getEntity(smartFolderId)
        if (existing is FolderEntity) return smartFolderId

        val metadata = SmartFolderMetadata.withSpec(
            FolderMetadata(
                commonMetadata = CommonMetadata(
                    titleOverride = displayName.trim().ifEmpty { null },
                    extras = mapOf("sourceName" to displayName.trim()),
                ),
            ),
            SmartFolderSpec(
                conditions = listOf(
                    SmartCondition.InSourceFolder(
                        source = folderPath,
                        key = folderId,
                    ),
                ),
            ),
        )
        metadataStore.saveMetadata(smartFolderId) { metadata }
        indexRepository.addEntity(FolderEntity(smartFolderId))
        homeShortcutsRepository.addShortcut(smartFolderId, requestSort = true)
        return smartFolderId
    }

    suspend fun remove(folderPath: String, folderId: String) {
        val smartFolderId = createFolderId(folderPath, folderId)
        // A missing entity, or one that is not a FolderEntity, returns quietly, so removal of an
        // unknown folder still yields success.
        val row = indexRepository.getEntity(smartFolderId) as? FolderEntity ?: return
        uninstallService.uninstallEntity(row)
    }

    suspend fun rename(folderPath: String, folderId: String, displayName: String) {
        val smartFolderId = createFolderId(folderPath, folderId)
        // Renaming never creates a folder; without an indexed FolderEntity nothing is written.
        indexRepository.getEntity(smartFolderId) as? FolderEntity ?: return

        val trimmed = displayName.trim()
        // A blank name skips the save, keeping the current title.
        if (trimmed.isNotEmpty()) {
            metadataStore.saveMetadata(smartFolderId) { current ->
                current.withCommonMetadata(current.commonMetadata.copy(titleOverride = trimmed))

            }
        }
    }

    companion object {
        /** Stable id derived from a SHA-1 of the source folder's path and id. */
        fun createFolderId(folderPath: String, folderId: String): String {
            // SHA-1 gives 20 bytes, each formatted as two hex digits, so 40 characters; take(24)
            // keeps the first 12 bytes. The result is "smart-src-" plus 24 hex characters, 34
            // characters in all.
            val hash = MessageDigest.getInstance("SHA-1")
                .digest("$folderPath|$folderId".toByteArray())
                .joinToString("") { "%02x".format(it) }
                .take(24)
            val sourceId = "src-$hash"
            return "smart-$sourceId"
        }
    }
}
