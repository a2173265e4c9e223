/*
 * Builds a live, sorted and capped preview of a ROM folder by joining the given ROM rows with
 * metadata read in one batch query. Each emission of the metadata flow reruns the join, the sort
 * and the cap.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Preview children of a ROM folder, sorted and capped at previewSize.
internal fun FolderContentsResolver.romPreviewFlow(
    roms: List<RuntimeShortcutEntityTable>,
    sortType: SortType,
    previewSize: Int,
): Flow<List<ShortcutData>> {
    // Empty input emits one empty list and never queries the dao.
    if (roms.isEmpty()) return flowOf(emptyList())

    val ids = roms.map { ShortcutId(it.id) }.toSet()
    return dao.metadataFlowBatch(ids).map { metadataRows ->
        val metadataById = metadataRows.associate { metadata ->
            ShortcutId(metadata.shortcutId) to metadata.toShortcutMetadata()
        }
        // Yields one child per ROM row, in roms order.
        val children = roms.map { retroData(it, metadataById) }
        // Sorting comes before take, so 10 ROMs with previewSize 4 keep the first 4 after sorting.
        FolderContentsResolver.sortChildren(children, sortType).take(previewSize)
    }
}
