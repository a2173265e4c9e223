/*
 * Collects each emitted list of child rows, appends it after the rows it was built with, filters
 * the combined list to remappable Android games and forwards the result downstream.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable

import kotlinx.coroutines.flow.FlowCollector

internal class AndroidGameChildrenMapCollector(
    private val downstream: FlowCollector<List<ShortcutEntity>>,
    private val resolver: FolderContentsResolver,
    private val children: List<RuntimeShortcutEntityTable>,
) : FlowCollector<List<RuntimeShortcutEntityTable>> {
    override suspend fun emit(value: List<RuntimeShortcutEntityTable>) {
        downstream.emit(
            resolver.filterRemappableAndroidGames(children + value)
        )
    }
}
