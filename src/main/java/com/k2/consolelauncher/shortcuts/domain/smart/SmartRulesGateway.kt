package com.k2.consolelauncher.shortcuts.domain.smart

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow

/**
 * Domain-level contract for Smart Folders.
 */
interface SmartRulesGateway {
    /** The facets (platforms, developers, publishers, series) of the whole library. */
    fun observeFolders(): Flow<SmartFacets>

    /** A single folder. */
    fun observeFolder(folderId: String): Flow<ShortcutData?>

    /** Matching items for [spec], the [pinned] items included. */
    fun observeMatches(spec: SmartFolderSpec, pinned: List<ShortcutId>): Flow<List<ShortcutData>>

    /** Saves a Smart Folder. */
    suspend fun saveFolder(folderId: String, spec: SmartFolderSpec)

    /** Copies a folder under [newName]; returns the id of the copy. */
    suspend fun duplicate(folderId: String, newName: String): ShortcutId

    /**
     * Removes one Smart Folder by id.
     */
    suspend fun deleteFolder(folderId: String)

    /**
     * The display name of every platform id listed; an id without one maps to itself.
     */
    suspend fun platformNames(ids: List<String>): Map<String, String>
}
