/*
 * Flow collector that keeps a running result across every list it receives, adding only the
 * entries MinimalArtFillJob.isEligible accepts; the caller owns out and reads it once collection
 * ends.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/** Collector appending each emitted list's minimal-art-eligible entries to [out]. */
private class EligibleCollector(
    private val out: MutableList<ShortcutEntity>,
) : kotlinx.coroutines.flow.FlowCollector<List<ShortcutEntity>> {
    override suspend fun emit(value: List<ShortcutEntity>) {
        // Appends in place and keeps input order, so earlier emissions stay; an empty or wholly
        // ineligible list adds nothing.
        out += value.filter { MinimalArtFillJob.isEligible(it) }
    }
}
