/*
 * Wraps a metadata flow so that every emission is resolved through a
 * ResolveAndroidGameChildrenLimitedCollector capped at limit.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResolveAndroidGameChildrenLimitedFlow(
    private val upstream: Flow<List<ShortcutMetadataTable>>,
    private val resolver: FolderContentsResolver,
    private val children: List<RuntimeShortcutEntityTable>,
    private val limit: Int
) : Flow<List<ResolvedShortcut?>> {
    /**
     * Each collection builds its own collector from the same children and limit, so repeated
     * collection applies the same cap; it runs in the caller's coroutine and finishes when the
     * upstream does.
     */
    override suspend fun collect(collector: FlowCollector<List<ResolvedShortcut?>>) {
        upstream.collect(
            ResolveAndroidGameChildrenLimitedCollector<List<ShortcutMetadataTable>>(
                collector,
                resolver,
                children,
                limit
            )
        )
    }
}
