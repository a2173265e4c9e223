/*
 * Wraps a source id-list flow so that each list gains the add entry's id, with duplicates removed.
 * Each collect re-collects source.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShortcutIdFilterFlow(
    private val source: Flow<List<ShortcutId>>,
) : Flow<List<ShortcutId>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutId>>) {
        source.collect(ShortcutIdFilterCollector(collector))
    }
}
