/*
 * Wraps a flow of shortcut lists so each list is reordered and filtered against a fixed id list,
 * with home widgets filling gaps, by way of ShortcutIdsCollector.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutIdsFlow(
    private val sourceFlow: Flow<List<ShortcutData>>,
    private val shortcutIds: List<ShortcutId>,
    private val widgetsById: Map<ShortcutId, HomeWidget>,
    private val adapter: MainScreenGatewayAdapter
) : Flow<List<ShortcutData>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutData>>) {
        // A fresh collector per collect call, so nothing carries over between collections.
        val idsCollector = ShortcutIdsCollector(
            collector,
            shortcutIds,
            widgetsById,
            adapter
        )
        sourceFlow.collect(idsCollector)
    }
}
