/*
 * Turns an untyped source flow into a flow of widget maps keyed by shortcut id, passing each
 * source emission through HomeWidgetsCollector.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeSettingsWidgetsFlow(
    private val sourceFlow: Flow<Any?>
) : Flow<Map<ShortcutId, HomeWidget>> {
    override suspend fun collect(collector: FlowCollector<Map<ShortcutId, HomeWidget>>) {
        // Each collect call gets its own wrapper around its own downstream collector.
        val widgetsCollector = HomeWidgetsCollector(collector)
        sourceFlow.collect(widgetsCollector)
    }
}
