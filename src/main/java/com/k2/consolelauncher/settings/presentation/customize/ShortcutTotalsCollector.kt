/*
 * Counts shortcuts across flow emissions, adding each filtered page's size to the total and its
 * excluded entries to the excluded count.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

import kotlinx.coroutines.flow.FlowCollector
import unnamed.IntHolder

private class ShortcutTotalsCollector(
    private val viewModel: CustomizeViewModel,
    private val settings: LibrarySettings,
    private val totalCount: IntHolder,
    private val excludedCount: IntHolder,
    private val excludedIds: Set<String>,
) : FlowCollector<List<ShortcutEntity>> {
    override suspend fun emit(value: List<ShortcutEntity>) {
        val filtered = viewModel.filterShortcuts(value, settings)
        totalCount.value += filtered.size
        // Excluded entries are also in the total, e.g. a filtered page of 10 with 2 excluded adds
        // 10 and 2.
        excludedCount.value += filtered.count { it.id in excludedIds }
    }
}
