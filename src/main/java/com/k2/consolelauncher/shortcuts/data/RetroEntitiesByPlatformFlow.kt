/*
 * Adapts a flow of runtime table row lists into a flow of shortcut entity lists by collecting
 * upstream through RetroEntitiesByPlatformCollector.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetroEntitiesByPlatformFlow(
    private val upstream: Flow<List<RuntimeShortcutEntityTable>>,
) : Flow<List<ShortcutEntity>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutEntity>>) {
        upstream.collect(RetroEntitiesByPlatformCollector(collector))
    }
}
