package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.WallpaperSlot
import kotlinx.coroutines.flow.combine

/** Combines the per-slot (slot, row) flows into one map keyed by slot. */
private class WallpaperRowsCombineFlow(
    private val flows: Array<kotlinx.coroutines.flow.Flow<Pair<WallpaperSlot, WallpaperRow>>>,
) : kotlinx.coroutines.flow.Flow<Map<WallpaperSlot, WallpaperRow>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Map<WallpaperSlot, WallpaperRow>>) {
        // Emits nothing until every slot flow has emitted once, then re-emits on any change. If
        // two flows carry the same slot, the later one wins in toMap.
        combine(flows.asIterable()) { pairs -> pairs.toMap() }.collect { collector.emit(it) }
    }
}
