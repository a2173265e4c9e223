/*
 * Converts each emitted list of runtime table rows into domain shortcut entities and passes it on,
 * one downstream emission per upstream list.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.FlowCollector

class RetroEntitiesByPlatformCollector(
    private val downstream: FlowCollector<List<ShortcutEntity>>,
) : FlowCollector<List<RuntimeShortcutEntityTable>> {
    override suspend fun emit(value: List<RuntimeShortcutEntityTable>) {
        // An empty list is forwarded as an empty list.
        downstream.emit(value.map(RuntimeShortcutEntityTable::toShortcutEntity))
    }
}
