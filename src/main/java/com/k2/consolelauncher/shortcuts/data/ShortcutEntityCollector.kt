/*
 * Adapts an entity collector so it accepts database rows, converting each row with
 * toShortcutEntity before passing it on.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.FlowCollector

class ShortcutEntityCollector(
    private val downstream: FlowCollector<ShortcutEntity?>,
) : FlowCollector<RuntimeShortcutEntityTable?> {
    override suspend fun emit(value: RuntimeShortcutEntityTable?) {
        // A null row is passed on as null, not skipped, so downstream gets one emission for each
        // upstream emission.
        val out = value?.toShortcutEntity()
        downstream.emit(out)
    }
}
