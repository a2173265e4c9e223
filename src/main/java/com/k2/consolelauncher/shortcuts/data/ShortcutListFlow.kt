/*
 * Presents a Flow of row lists as a Flow of entity lists. Each collect call collects the upstream
 * through a new ShortcutListCollector, so each list is mapped only while a collector is active.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutListFlow(
    private val upstream: Flow<List<RuntimeShortcutEntityTable>>,
) : Flow<List<ShortcutEntity>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutEntity>>) {
        upstream.collect(ShortcutListCollector(collector))
    }
}
