/*
 * Loads metadata for a set of shortcut ids in one DAO batch call and returns a map from each row's
 * id to its converted metadata.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

internal class MetadataByIdsAction(
    private val ids: Set<ShortcutId>,
    private val repository: ShortcutIndexRepository,
) {
    suspend fun run(): Map<ShortcutId, ShortcutMetadata> {
        // An empty id set returns an empty map without querying the DAO.
        if (ids.isEmpty()) return emptyMap()
        // If two rows share an id, associateBy keeps the later one.
        return repository.dao.getMetadataBatch(ids).associateBy(
            { rawId ->
                rawId.id
            }
        ) { row ->
            row.toShortcutMetadata()
        }
    }
}
