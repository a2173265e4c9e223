/*
 * Holds the fixed entities, related entities, base list and limit, and on collection routes the
 * upstream through a ChildrenLimitedMapCollector. Every upstream emission of children yields one
 * capped, title-sorted list downstream.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for resolving all games folder contents, limited to a maximum number of children.
 */
internal class ChildrenLimitedMapFlow(
    private val upstream: Flow<List<ShortcutEntity>>,
    private val resolver: FolderContentsResolver,
    private val entities: List<ShortcutEntity>,
    private val relatedEntities: List<ShortcutEntity>,
    private val baseList: List<ShortcutEntity>,
    private val limit: Int,
) : Flow<List<ShortcutEntity>> {
    /**
     * Nothing runs until collected, and each collect call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<List<ShortcutEntity>>) {
        upstream.collect(
            ChildrenLimitedMapCollector(
                collector,
                resolver,
                entities,
                relatedEntities,
                baseList,
                limit
            )
        )
    }
}
