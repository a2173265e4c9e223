package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata

/**
 * DAO-path resolution for the platform system folder: build a [ShortcutData] for every persisted
 * row (`RuntimeShortcutEntityTable`), classifying each via [ShortcutRuntimeResolver] using the
 * row's metadata if present or default metadata otherwise.
 *
 * Metadata rows with no corresponding RuntimeShortcutEntityTable are not included in the result.
 */
internal suspend fun FolderContentsResolver.resolvePlatformChildren(
    entities: List<RuntimeShortcutEntityTable>,
    metadataRows: List<ShortcutMetadataTable>
): List<ShortcutData> {
    // Returning early skips building the metadata map when there is nothing to classify.
    if (entities.isEmpty()) return emptyList()
    // If two metadata rows share a shortcut id, associate keeps the last one.
    val metadataMap = metadataRows.associate { it.shortcutId to it.toShortcutMetadata() }
    return entities.map { table ->
        val entity = table.toShortcutEntity()
        // Metadata is looked up by the converted entity id, so a row whose id has no metadata
        // falls back to defaults.
        val meta = metadataMap[entity.id] ?: SimpleMetadata()
        ShortcutData(entity, meta, runtimeResolver.resolve(entity, meta))
    }
}
