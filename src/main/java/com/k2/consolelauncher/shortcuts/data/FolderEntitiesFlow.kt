/*
 * Exposes a stream of folder entities derived from an upstream stream of runtime shortcut rows,
 * converting every emitted list and dropping rows that are not folders.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FolderEntitiesFlow(
    private val upstream: Flow<List<RuntimeShortcutEntityTable>>,
) : Flow<List<FolderEntity>> {

    override suspend fun collect(collector: FlowCollector<List<FolderEntity>>) {
        // Each collector starts its own upstream collection, so nothing is shared or cached
        // between collectors.
        upstream.collect(FolderEntitiesMapCollector(collector))
    }
}
