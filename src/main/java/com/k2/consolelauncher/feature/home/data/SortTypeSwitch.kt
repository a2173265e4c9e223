/*
 * Chooses between the automatic and manual shortcut order flows based on the sort type.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SortTypeSwitch(
    private val autoFlow: Flow<List<ShortcutId>>,
    private val manualFlow: Flow<List<ShortcutId>>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<ShortcutId>>,
        sortType: SortType,
    ) {
        // Any value other than SortType.Auto selects manualFlow. Collection of the chosen flow
        // lasts until it completes, so a new sort type needs this call cancelled first.
        collector.emitAll(if (sortType == SortType.Auto) autoFlow else manualFlow)
    }
}
