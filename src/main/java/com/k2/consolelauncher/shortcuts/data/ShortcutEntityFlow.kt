/*
 * Presents a Flow of database rows as a Flow of entities. Each collect call collects the upstream
 * through a new ShortcutEntityCollector, so rows are mapped only while a collector is active.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutEntityFlow(
    private val upstream: Flow<RuntimeShortcutEntityTable?>,
) : Flow<ShortcutEntity?> {
    override suspend fun collect(collector: FlowCollector<ShortcutEntity?>) {
        upstream.collect(ShortcutEntityCollector(collector))
    }
}
