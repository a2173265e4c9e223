/*
 * Chooses between an immediate empty emission and a limited resolution flow over the children's
 * metadata, then forwards everything it emits to the given collector.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ResolveAndroidGameChildrenLimitedTransform(
    private val resolver: FolderContentsResolver,
    private val limit: Int
) {
    /**
     * The id set drops duplicate child ids from the query, while the full children list,
     * duplicates included, still goes to the flow; emitAll suspends until the chosen flow
     * completes.
     */
    suspend operator fun invoke(collector: FlowCollector<List<Any?>>, children: List<RuntimeShortcutEntityTable>) {
        // Without children there is no metadata to query, so an empty list is emitted directly.
        collector.emitAll(
            if (children.isEmpty()) flowOf(emptyList<Any?>())
            else ResolveAndroidGameChildrenLimitedFlow(
                resolver.dao.metadataFlowBatch(children.map { ShortcutId.of(it.id) }.toSet()),
                resolver,
                children,
                limit
            )
        )
    }
}
