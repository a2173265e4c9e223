/*
 * Handles a triple of row lists. It looks up batch metadata for the ids of the first list only. It
 * then builds ResolveAllGamesLimitedFlow from that metadata, all three lists and the stored limit,
 * and forwards it to the collector.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import unnamed.CollectionSizer
import unnamed.CollectionUtils
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowUtils
import unnamed.Triple

internal class ResolveAllGamesLimitedFlatMapLatest(
    private val resolver: FolderContentsResolver,
    private val limit: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        triple: Triple<List<RuntimeShortcutEntityTable>, List<RuntimeShortcutEntityTable>, List<RuntimeShortcutEntityTable>>,
    ) {
        val first = triple.first
        val second = triple.second
        val third = triple.third
        val dao = resolver.dao
        val ids = ArrayList<ShortcutId>(CollectionSizer.collectionSizeOrDefault(first, 10))
        val iterator = first.iterator()
        while (iterator.hasNext()) {
            ids.add(ShortcutId.of(iterator.next().id))
        }
        // Unlike ResolveAllGamesFlatMapLatest, there is no empty-set check here, so an empty first
        // list still reaches metadataFlowBatch.
        val metadataFlow = dao.metadataFlowBatch(CollectionUtils.toSet(ids))
        val limitedFlow = ResolveAllGamesLimitedFlow(metadataFlow, resolver, first, second, third, limit)
        FlowUtils.emitAll(collector, limitedFlow)
    }
}
