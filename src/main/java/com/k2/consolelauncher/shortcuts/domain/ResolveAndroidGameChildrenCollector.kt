/*
 * Each emitted list of metadata rows becomes a map keyed by id, is paired with the fixed children
 * through the resolver, gets sorted, and goes downstream as one resolved list per upstream
 * emission.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata

import kotlinx.coroutines.flow.FlowCollector

class ResolveAndroidGameChildrenCollector<T>(
    private val downstream: FlowCollector<List<ResolvedShortcut>>,
    private val resolver: FolderContentsResolver,
    private val children: List<RuntimeShortcutEntityTable>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast checks only that the value is a List; element types are checked when it.id is
        // read, and a repeated id keeps the last row.
        @Suppress("UNCHECKED_CAST")
        val metadata = (value as List<ShortcutMetadataTable>).associateBy(
            keySelector = { it.id },
            valueTransform = { it.toShortcutMetadata() }
        )
        val rows: List<Any?> = resolver.gameApps(children, metadata)
            .sortedWith(ResolveAndroidGameChildrenComparator())
        downstream.emit(resolver.resolved(rows))
    }
}
