/*
 * Loads the rows returned by the DAO's folder metadata query and converts each into a
 * ShortcutMetadata, keyed by the row's id.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

/**
 * Loads all stored metadata rows, keyed by shortcut id.
 */
internal class FolderMetadataLambda(
    private val repository: ShortcutIndexRepository,
) {
    /**
     * associate keeps the last row for a repeated id, so duplicate ids collapse into one map
     * entry.
     */
    suspend operator fun invoke(): Map<ShortcutId, ShortcutMetadata> =
        repository.dao.getFolderMetadata()
            .associate { it.id to it.toShortcutMetadata() }
}
