/*
 * Emits the shortcut lists for folderPath: child folders come from the pair's path list, the
 * pair's entities get a metadata flow, and romCombineInto merges both into lists sent to this
 * collector.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun FlowCollector<List<ShortcutData>>.romChildrenFlatMapLatest(
    upstreamValue: Pair<List<String>, List<RuntimeShortcutEntityTable>>,
    folderPath: String,
    resolver: FolderContentsResolver,
    rootName: String,
) {
    val paths = upstreamValue.first
    val entities = upstreamValue.second
    val folders = RomFolders.childFolders(paths, folderPath)
    // Duplicate entity ids collapse here, so each id is requested once.
    val ids = entities.map { ShortcutId.of(it.id) }.toSet()
    // Without any entities there is no metadata to look up.
    val metadataFlow: Flow<Map<ShortcutId, ShortcutMetadata>> =
        if (ids.isEmpty()) {
            // A single empty map still lets romCombineInto emit one list holding only folder
            // items.
            flowOf(emptyMap())
        } else {
            resolver.dao.metadataFlowBatch(ids.mapTo(HashSet()) { it.value })
                .map { tables -> tables.associate { it.id to it.toShortcutMetadata() } }

        }
    metadataFlow
        .romCombineInto(this, folders, entities, resolver, rootName)
}
