/*
 * Adapts a collector of entity lists so it accepts lists of database rows, mapping every row with
 * toShortcutEntity.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.FlowCollector

class ShortcutListCollector(
    private val downstream: FlowCollector<List<ShortcutEntity>>,
) : FlowCollector<List<RuntimeShortcutEntityTable>> {
    override suspend fun emit(value: List<RuntimeShortcutEntityTable>) {
        // Order and size are kept, and an empty list is still emitted as an empty list.
        val mapped = value.map { it.toShortcutEntity() }
        downstream.emit(mapped)
    }
}
