/*
 * Maps each metadata map from the receiver flow to one shortcut list and sends it to the
 * collector, with entity items resolved against that map placed first and folder items following
 * in sortedFolders order.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal suspend fun Flow<Map<ShortcutId, ShortcutMetadata>>.romCombineInto(
    collector: FlowCollector<List<ShortcutData>>,
    sortedFolders: List<String>,
    entities: List<RuntimeShortcutEntityTable>,
    resolver: FolderContentsResolver,
    folderName: String,
) {
    // Suspends until the receiver flow completes, rebuilding every folder item on each emission.
    collector.emitAll(
        map { metadataMap ->
            val folderItems =
                sortedFolders.map { folderPath -> resolver.romFolderData(folderName, folderPath) }
            val entityItems =
                entities.map { entity -> resolver.retroData(entity, metadataMap) }

            entityItems + folderItems
        },
    )
}
