/*
 * Turns a pair of game rows and shortcut rows into one result flow. It gathers the ids of both
 * lists into a single set. When that set has entries, it asks the DAO for batch metadata and wraps
 * it in ResolveAllGamesFlow, which rebuilds the result on each metadata emission. With no ids at
 * all, it uses a ConstantFlow over the empty list instead. Whichever flow is chosen is forwarded
 * to the collector.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import kotlin.Pair
import unnamed.CollectionSizer
import unnamed.CollectionUtils
import unnamed.ConstantFlow
import unnamed.EmptyList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowUtils

internal class ResolveAllGamesFlatMapLatest(
    private val resolver: FolderContentsResolver,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        pair: Pair<List<RuntimeShortcutEntityTable>, List<RuntimeShortcutEntityTable>>,
    ) {
        val games = pair.first
        val shortcuts = pair.second
        val gameIds = ArrayList<ShortcutId>(CollectionSizer.collectionSizeOrDefault(games, 10))
        val gameIterator = games.iterator()
        while (gameIterator.hasNext()) {
            gameIds.add(ShortcutId.of(gameIterator.next().id))
        }
        val shortcutIds = ArrayList<ShortcutId>(CollectionSizer.collectionSizeOrDefault(shortcuts, 10))
        val shortcutIterator = shortcuts.iterator()
        while (shortcutIterator.hasNext()) {
            shortcutIds.add(ShortcutId.of(shortcutIterator.next().id))
        }
        // Metadata is looked up once for the ids of both lists.
        val set = CollectionUtils.toSet(CollectionUtils.plus(shortcutIds, gameIds))
        // Two empty lists give an empty set, so the DAO is never queried for nothing.
        val flow: Flow<Any> = if (set.isEmpty()) {
            ConstantFlow(EmptyList.INSTANCE, 3)
        } else {
            val metadataFlow = resolver.dao.metadataFlowBatch(set)
            ResolveAllGamesFlow(metadataFlow, resolver, games, shortcuts)
        }
        FlowUtils.emitAll(collector, flow)
    }
}
