package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.PreviewRow
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Decorates each emitted list of [PreviewRow]s (a `RuntimeShortcutEntityTable` with an optional
 * `ShortcutMetadataTable`) into [ShortcutData]. Rows without metadata are classified by
 * [ShortcutRuntimeResolver] with default metadata.
 */
internal class ResolvePlatformChildrenLimitedFlow(
    private val upstream: Flow<List<PreviewRow>>,
    private val resolver: FolderContentsResolver
) : Flow<List<ShortcutData>> {
    /**
     * Each collection re-collects the upstream flow; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<ShortcutData>>) {
        upstream.collect { rows ->
            val decorated = rows.map { (entityTable, metadataTable) ->
                val entity = entityTable.toShortcutEntity()
                // A PreviewRow with no metadata table is still emitted, classified with default
                // metadata.
                val meta = metadataTable?.toShortcutMetadata() ?: SimpleMetadata()
                ShortcutData(entity, meta, resolver.runtimeResolver.resolve(entity, meta))
            }
            // One decorated list is emitted per upstream list, in the same row order, so list
            // sizes always match.
            collector.emit(decorated)
        }
    }
}
