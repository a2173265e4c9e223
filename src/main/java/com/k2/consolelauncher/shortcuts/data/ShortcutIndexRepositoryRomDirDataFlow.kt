/*
 * Builds shortcut data for a folder at folderPath only when the availability flag is true, and
 * returns null otherwise. The runtime part comes from the repository's resolver, applied to the
 * same entity and metadata that the result stores.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.CommonMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

private class ShortcutIndexRepositoryRomDirDataFlow(
    private val folderPath: String,
    private val repository: ShortcutIndexRepository
) {

    suspend operator fun invoke(available: Boolean): ShortcutData? =
        if (!available) {
            null
        } else {
            // The folder is built with a null parent path.
            val entity = FolderEntity(folderPath = folderPath, parentPath = null)
            // The folder metadata wraps a default CommonMetadata.
            val metadata = FolderMetadata(metadata = CommonMetadata())
            val runtime = repository.runtimeResolver.resolve(entity, metadata)
            ShortcutData(
                entity = entity,
                metadata = metadata,
                runtime = runtime
            )
        }
}
