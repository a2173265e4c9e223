package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/** Second copy of the collector appending minimal-art-eligible entries to [out]. */
private class EligibleCollectorB(
    private val out: MutableList<ShortcutEntity>,
) : kotlinx.coroutines.flow.FlowCollector<List<ShortcutEntity>> {
    /**
     * Accumulates into the shared list across all pages emitted to this collector.
     */
    override suspend fun emit(value: List<ShortcutEntity>) {
        // Same eligibility rule as EligibleCollector; ineligible entries are silently dropped.
        out += value.filter { MinimalArtFillJob.isEligible(it) }
    }
}
