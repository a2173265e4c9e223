/*
 * For each list received from upstream, passes it to buildAllGamesSortedByTitle together with the
 * stored resolver, games and shortcuts, and emits that result downstream.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import kotlinx.coroutines.flow.FlowCollector

internal class ResolveAllGamesCollector<T>(
    private val downstream: FlowCollector<Any>,
    private val resolver: FolderContentsResolver,
    private val games: List<RuntimeShortcutEntityTable>,
    private val shortcuts: List<RuntimeShortcutEntityTable>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // In ResolveAllGamesFlow the upstream is the batch metadata flow, so the whole result is
        // rebuilt on each of its emissions.
        val list = value as List<RuntimeShortcutEntityTable>
        val result = FolderContentsResolver.buildAllGamesSortedByTitle(resolver, games, shortcuts, list)
        downstream.emit(result)
    }
}
