/*
 * Builds ShortcutData for each requested id. It joins entity rows and metadata rows on shortcut id
 * and asks runtimeResolver for the runtime info. The result keeps the order of ids.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata

internal suspend fun FolderContentsResolver.childrenOf(
    ids: List<ShortcutId>,
    entities: List<RuntimeShortcutEntityTable>,
    metadataRows: List<ShortcutMetadataTable>
): List<ShortcutData> {
    // If two rows share an id, associate keeps the last one.
    val entityById = entities.associate { row ->
        ShortcutId(row.id) to row.toShortcutEntity()
    }
    val metadataById = metadataRows.associate { row ->
        ShortcutId(row.shortcutId) to row.toShortcutMetadata()
    }
    // Ids with no entity row are dropped, and a missing metadata row falls back to SimpleMetadata.
    // For example, ids [3, 7, 5] with entity rows only for 3 and 5 yield two items, in the order 3
    // then 5.
    return ids.mapNotNull { id ->
        entityById[ShortcutId(id.value)]
            ?.let { entity ->
                val metadata = metadataById[ShortcutId(id.value)] ?: SimpleMetadata()
                val runtimeInfo: ShortcutRuntimeInfo? =
                    runtimeResolver.resolve(entity, metadata)
                ShortcutData(entity, metadata, runtimeInfo)
            }
    }
}
