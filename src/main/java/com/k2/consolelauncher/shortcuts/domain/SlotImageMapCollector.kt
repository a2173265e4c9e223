/*
 * Sits between an ArtworkSettings flow and a downstream collector, turning each settings value
 * into the slot's pick and view type for the one MediaSlotSpec it was built with.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.MediaSlots
import kotlinx.coroutines.flow.FlowCollector
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import kotlin.Pair

/**
 * Adapts each ArtworkSettings emission into a Pair for the downstream collector.
 */
class SlotImageMapCollector(
    private val collector: FlowCollector<Pair<SlotPick, ShortcutViewType>>,
    private val spec: MediaSlotSpec
) : FlowCollector<ArtworkSettings> {
    override suspend fun emit(value: ArtworkSettings) {
        val settings = value
        val pick = settings.resolvePick(spec)
        val viewTypeOrder = MediaSlots.viewTypeFor(spec, settings)
        // Emits once per upstream value, suspending until the downstream collector has taken it.
        collector.emit(Pair(pick, viewTypeOrder))
    }
}
