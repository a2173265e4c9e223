/*
 * Adapts a flow of database row lists into a flow of platform entity lists. Each upstream list is
 * converted row by row, and only results that are PlatformEntity are kept, in their original
 * order.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlatformEntitiesFlow(
    private val upstream: Flow<List<RuntimeShortcutEntityTable>>
) : Flow<List<PlatformEntity>> {

    override suspend fun collect(collector: FlowCollector<List<PlatformEntity>>) {
        // Each collector starts its own collection of upstream, and nothing runs until collect is
        // called.
        upstream.collect { rows ->
            val platforms = rows.mapNotNull { row ->
                when (val entity = row.toShortcutEntity()) {
                    is PlatformEntity -> entity
                    else -> null
                }
            }
            // A list is emitted for every upstream list, even when filtering leaves it empty, so
            // collectors still learn that no platform entities remain.
            collector.emit(platforms)
        }
    }
}
