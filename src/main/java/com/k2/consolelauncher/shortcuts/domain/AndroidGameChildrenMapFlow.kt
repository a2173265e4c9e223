/*
 * A cold Flow: each collection collects the upstream of child rows through an
 * AndroidGameChildrenMapCollector, so every upstream emission becomes one filtered entity list for
 * the caller's collector.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AndroidGameChildrenMapFlow(
    private val upstream: Flow<List<RuntimeShortcutEntityTable>>,
    private val resolver: FolderContentsResolver,
    private val children: List<RuntimeShortcutEntityTable>,
) : Flow<List<ShortcutEntity>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutEntity>>) {
        upstream.collect(
            AndroidGameChildrenMapCollector(
                collector,
                resolver,
                children
            )
        )
    }
}
