/*
 * Reduces each emitted shortcut list to the recent ids that belong to games, in recentIds order
 * and capped at limit.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.FlowCollector

class RecentlyPlayedGameIdsCollector(
    private val downstream: FlowCollector<List<ShortcutId>>,
    private val recentIds: List<ShortcutId>,
    private val limit: Int,
) : FlowCollector<List<ShortcutData>> {
    override suspend fun emit(value: List<ShortcutData>) {
        val playedIds = value
            .filter { shortcutData -> shortcutData.runtimeInfo.isGame == true }
            .mapTo(mutableSetOf()) { ShortcutId.of(it.entity.id) }

        // Example: recent [a, b, c], games {c, a}, limit 1 emits [a].
        downstream.emit(
            recentIds
                .filter { it in playedIds }
                .take(limit),
        )
    }
}
