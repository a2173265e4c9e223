/*
 * Turns one slot's stream of wallpaper info into (slot, row) pairs, copying the exists, video,
 * provenance and theme flags into a WallpaperRow, so rows from several slots can later be merged
 * into a map keyed by slot.
 */
package com.k2.consolelauncher.settings.presentation.customize

/** Maps each [com.k2.consolelauncher.settings.domain.WallpaperInfo] of one slot to a (slot, row) pair. */
private class WallpaperRowsMapFlow(
    private val flow: kotlinx.coroutines.flow.Flow<com.k2.consolelauncher.settings.domain.WallpaperInfo>,
    private val slot: com.k2.consolelauncher.core.model.WallpaperSlot,
) : kotlinx.coroutines.flow.Flow<Pair<com.k2.consolelauncher.core.model.WallpaperSlot, WallpaperRow>> {
    /**
     * Each collect starts a new collection of the upstream flow, and nothing is cached between
     * collectors.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Pair<com.k2.consolelauncher.core.model.WallpaperSlot, WallpaperRow>>) {
        flow.collect {
            // Emits one pair per upstream value, in order, always tagged with the slot given at
            // construction.
            collector.emit(
                slot to com.k2.consolelauncher.settings.presentation.customize.WallpaperRow(
                    slot = slot, hasFile = it.exists, isVideo = it.isVideo,
                    provenance = it.provenance, canUseTheme = it.canUseTheme,
                )
            )
        }
    }
}
