/*
 * Collects pages of shortcuts from a flow, filters each page by the library settings, skips
 * excluded ids and appends the rest to a batch list owned by the caller. Whenever the batch size
 * equals 25 it is passed to flushBatch along with the caller's counters, failure map, page size
 * and image types. Because the batch and counters are shared and mutated across emissions, state
 * carries over between pages. A partial batch left when the flow ends is not flushed by this
 * collector.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.flow.FlowCollector
import unnamed.IntHolder

private class ShortcutBatchCollector(
    private val viewModel: CustomizeViewModel,
    private val settings: LibrarySettings,
    private val excludedIds: Set<String>,
    private val batch: ArrayList<ShortcutEntity>,
    private val totalCount: IntHolder,
    private val pageSize: Int,
    private val matchCount: IntHolder,
    private val skipCount: IntHolder,
    private val retryCount: IntHolder,
    private val errorCount: IntHolder,
    private val scrapeFailures: LinkedHashMap<ScrapeFailureKind, Int>,
    private val imageTypes: List<ImageType>,
) : FlowCollector<List<ShortcutEntity>> {
    override suspend fun emit(value: List<ShortcutEntity>) {
        val filtered = viewModel.filterShortcuts(value, settings)
        for (s in filtered) {
            // Excluded ids are dropped before batching, so they never count toward the 25.
            if (s.id in excludedIds) continue

            batch.add(s)
            // Process the gathered shortcuts once a full batch is collected.
            if (batch.size == 25) {
                flushBatch(
                    totalCount,
                    batch,
                    viewModel,
                    pageSize,
                    matchCount,
                    skipCount,
                    retryCount,
                    errorCount,
                    scrapeFailures,
                    imageTypes,
                )
            }
        }
    }
}
