/*
 * Appends the add entry's id to every emitted id list.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import kotlinx.coroutines.flow.FlowCollector

class ShortcutIdFilterCollector(
    private val downstream: FlowCollector<List<ShortcutId>>,
) : FlowCollector<List<ShortcutId>> {
    override suspend fun emit(value: List<ShortcutId>) {
        // distinct keeps first occurrences, so [a, b, a] becomes [a, b, add]. An add id already in
        // the list keeps its earlier position.
        downstream.emit((value + ShortcutId.of(AddEntity().id)).distinct())
    }
}
