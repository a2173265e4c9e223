/*
 * Adapts a flow of metadata lists into a flow of resolved shortcut lists by wrapping the
 * downstream collector in a ResolveAndroidGameChildrenCollector.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResolveAndroidGameChildrenFlow(
    private val upstream: Flow<List<ShortcutMetadataTable>>,
    private val resolver: FolderContentsResolver,
    private val children: List<RuntimeShortcutEntityTable>
) : Flow<List<ResolvedShortcut>> {
    /**
     * Each collect call starts a fresh upstream collection with a new collector, runs in the
     * caller's coroutine, and returns when the upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<List<ResolvedShortcut>>) {
        upstream.collect(
            ResolveAndroidGameChildrenCollector<List<ShortcutMetadataTable>>(
                collector,
                resolver,
                children
            )
        )
    }
}
