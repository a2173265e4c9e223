package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [Flow] of [ShortcutData?] into a [Flow] of child ID sets.
 *
 * Emits [FolderMetadata.childIds] when the value is a folder, or an empty set otherwise.
 */
internal class FolderChildIdsFlow(
    private val upstream: Flow<ShortcutData?>,
) : Flow<Set<ShortcutId>> {
    /**
     * Cold like its upstream: each collect starts a new upstream collection with a fresh
     * Collector.
     */
    override suspend fun collect(collector: FlowCollector<Set<ShortcutId>>) {
        upstream.collect(Collector(collector))
    }

    internal class Collector(
        private val downstream: FlowCollector<Set<ShortcutId>>,
    ) : FlowCollector<ShortcutData?> {
        /**
         * Emits once per upstream value, including null and non-folder values, which become empty
         * sets, so downstream sees every change.
         */
        override suspend fun emit(value: ShortcutData?) {
            val data = (value?.metadata as? FolderMetadata)?.childIds?.toSet() ?: emptySet<ShortcutId>()
            downstream.emit(data)
        }
    }
}
