/*
 * Declares suspendable folder-membership writes for a source id; add, remove and move each report
 * their outcome as a Result<Unit>.
 */
package com.k2.consolelauncher.core.domain.folders

/**
 * Folder membership writes for the source spaces.
 */
interface SourceFolders {
    suspend fun addToFolder(sourceId: String, folderId: String, displayName: String): Result<Unit>

    suspend fun removeFromFolder(sourceId: String, folderId: String): Result<Unit>

    suspend fun moveToFolder(sourceId: String, fromFolderId: String, toFolderId: String): Result<Unit>
}
