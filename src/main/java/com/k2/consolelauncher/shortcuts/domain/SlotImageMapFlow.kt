/*
 * Cold flow wrapper: nothing runs until collect, which collects the upstream settings flow through
 * a SlotImageMapCollector bound to the same spec.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.MediaSlotSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotPick
import kotlin.Pair

/** Maps each [ArtworkSettings] emission to the slot's pick and view type. */
class SlotImageMapFlow(private val upstream: Flow<ArtworkSettings>, private val spec: MediaSlotSpec) :
    Flow<Pair<SlotPick, ShortcutViewType>> {
    override suspend fun collect(collector: FlowCollector<Pair<SlotPick, ShortcutViewType>>) {
        // Each call starts its own upstream collection with a new adapter, so no state is shared
        // between collectors.
        upstream.collect(SlotImageMapCollector(collector, spec))
    }
}
