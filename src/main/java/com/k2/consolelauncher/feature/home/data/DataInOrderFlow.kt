package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reorders each upstream emission to follow [order], dropping ids that
 * have no matching shortcut.
 */
class DataInOrderFlow(
    private val upstream: Flow<List<ShortcutData>>,
    private val order: List<ShortcutId>,
) : Flow<List<ShortcutData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutData>>) {
        upstream.collect { all ->
            val byId = all.associateBy { ShortcutId.of(it.entity.id) }
            // Output follows order, not upstream order; ids missing upstream are dropped, and if
            // two shortcuts share an id the last one in the list wins.
            collector.emit(order.mapNotNull { id -> byId[id] })
        }
    }
}
