/*
 * Exposes upstream shortcut lists as recent game id lists, emitting one filtered list for each
 * upstream list.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentlyPlayedGameIdsFlow(
    private val upstream: Flow<List<ShortcutData>>,
    private val recentIds: List<ShortcutId>,
    private val limit: Int,
) : Flow<List<ShortcutId>> {
    override suspend fun collect(collector: FlowCollector<List<ShortcutId>>) {
        // Each call to collect starts its own upstream collection with a new collector, so
        // collectors share no state.
        upstream.collect(
            RecentlyPlayedGameIdsCollector(
                downstream = collector,
                recentIds = recentIds,
                limit = limit,
            )
        )
    }
}
