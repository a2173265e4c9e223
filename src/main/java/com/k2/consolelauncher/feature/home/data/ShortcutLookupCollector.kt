package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShortcutLookupCollector(
    private val adapter: MainScreenGatewayAdapter,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<AppItem>>,
        binding: Pair<List<ShortcutId>, Map<ShortcutId, ShortcutEntry>>,
    ) {
        val shortcuts = binding.first
        val entryMap = binding.second
        // Ids are turned into a set for the query; the list keeps its order and duplicates for
        // building the widgets.
        val combinedFlow = adapter.shortcutIndexRepository.observeByIds(
            shortcuts.toSet(),
        ).shortcutWidgetsFlow(shortcuts, entryMap, adapter)
        // Suspends until the combined flow completes or the caller is cancelled.
        collector.emitAll(combinedFlow)
    }
}
