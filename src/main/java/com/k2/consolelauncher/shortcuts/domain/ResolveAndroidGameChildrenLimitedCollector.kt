/*
 * Works like the unlimited collector, except that the sorted rows are cut to at most limit entries
 * before resolution, and the downstream list may hold nulls.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata

import kotlinx.coroutines.flow.FlowCollector

class ResolveAndroidGameChildrenLimitedCollector<T>(
    private val downstream: FlowCollector<List<ResolvedShortcut?>>,
    private val resolver: FolderContentsResolver,
    private val children: List<RuntimeShortcutEntityTable>,
    private val limit: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val metadata = (value as List<ShortcutMetadataTable>).associateBy(
            keySelector = { it.id },
            valueTransform = { it.toShortcutMetadata() }
        )
        // Sorting comes before take, so the kept rows are the first in comparator order: with 5
        // rows and limit 3, rows 4 and 5 are dropped, limit 0 gives an empty list, and a negative
        // limit throws IllegalArgumentException.
        val rows: List<Any?> = resolver.gameApps(children, metadata)
            .sortedWith(ResolveAndroidGameChildrenLimitedComparator())
            .take(limit)
        downstream.emit(resolver.resolved(rows))
    }
}
