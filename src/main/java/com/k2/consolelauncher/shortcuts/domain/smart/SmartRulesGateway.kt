package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import kotlinx.coroutines.flow.Flow

/**
 * Domain-level contract for Smart Folders.
 */
interface SmartRulesGateway {
    /** All Smart Folders. */
    fun observeFolders(): Flow<List<ShortcutInfo>>

    /** A single folder. */
    fun observeFolder(folderId: String): Flow<ShortcutInfo?>

    /** Matching items for [spec]. */
    fun observeMatches(spec: SmartFolderSpec, items: List<ShortcutInfo>): Flow<List<ShortcutInfo>>

    /** Saves a Smart Folder. */
    suspend fun saveFolder(folderId: String, spec: SmartFolderSpec)

    /** Renames a folder. */
    suspend fun renameFolder(folderId: String, newName: String)

    /**
     * Removes one Smart Folder by id.
     */
    suspend fun deleteFolder(folderId: String)

    /**
     * Removes every Smart Folder listed in folderIds.
     */
    suspend fun deleteFolders(folderIds: List<String>)
}
