/*
 * Takes each children list and joins it after baseList. It rebuilds the title-sorted all-games
 * list from entities, related entities and those children, then emits only the first limit items.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.FlowCollector

internal class ChildrenLimitedMapCollector(
    private val downstream: FlowCollector<List<ShortcutEntity>>,
    private val resolver: FolderContentsResolver,
    private val entities: List<ShortcutEntity>,
    private val relatedEntities: List<ShortcutEntity>,
    private val baseList: List<ShortcutEntity>,
    private val limit: Int,
) : FlowCollector<List<ShortcutEntity>> {
    override suspend fun emit(value: List<ShortcutEntity>) {
        // A limit of 0 gives an empty list, and a negative limit makes take throw.
        val limited = resolver.buildAllGamesSortedByTitle(
            entities = entities,
            relatedEntities = relatedEntities,
            children = baseList + value,
        ).take(limit)
        downstream.emit(limited)
    }
}
