package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of runtime rows to the folder entities among them.
 */
class FolderEntitiesMapCollector<T>(val collector: FlowCollector<List<FolderEntity>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An empty list is still emitted when no row maps to a folder, so collectors see every
        // upstream change.
        collector.emit(
            (value as List<RuntimeShortcutEntityTable>).mapNotNull {
                it.toShortcutEntity() as? FolderEntity
            },
        )
    }
}
