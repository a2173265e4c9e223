/*
 * Turns a shortcut id list and its widget map into a stream of shortcut data.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShortcutLookupCollector(
    private val adapter: MainScreenGatewayAdapter,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ShortcutData>>,
        binding: Pair<List<ShortcutId>, Map<ShortcutId, HomeWidget>>,
    ) {
        val shortcuts = binding.first
        val entryMap = binding.second
        // toSet drops duplicate ids for the repository query. The ordered list and the map go to
        // ShortcutIdsFlow as given.
        val combinedFlow = ShortcutIdsFlow(
            adapter.indexRepository.shortcutsDataFlow(shortcuts.toSet()),
            shortcuts, entryMap, adapter,
        )
        // Suspends until the combined flow completes or this call is cancelled.
        collector.emitAll(combinedFlow)
    }
}
