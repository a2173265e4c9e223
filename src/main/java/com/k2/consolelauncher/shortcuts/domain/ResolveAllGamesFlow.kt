/*
 * A cold flow: each collection collects the upstream through a ResolveAllGamesCollector bound to
 * the same resolver, games and shortcuts, so every upstream list yields one rebuilt result
 * downstream.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResolveAllGamesFlow(
    private val upstream: Flow<Any>,
    private val resolver: FolderContentsResolver,
    private val games: List<RuntimeShortcutEntityTable>,
    private val shortcuts: List<RuntimeShortcutEntityTable>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            ResolveAllGamesCollector(collector, resolver, games, shortcuts),
        )
    }
}
