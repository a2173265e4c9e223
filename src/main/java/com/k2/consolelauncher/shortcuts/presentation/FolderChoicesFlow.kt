package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted list of shortcuts to the list of their ids. */
internal class FolderChoicesFlow(
    private val upstream: Flow<List<ShortcutData>>,
) : Flow<List<ShortcutId>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutId>>) {
        // Emits once per upstream list, keeping its order and any duplicate ids; an empty list
        // maps to an empty list.
        upstream.collect { entries -> collector.emit(entries.map { ShortcutId.of(it.entity.id) }) }
    }
}
