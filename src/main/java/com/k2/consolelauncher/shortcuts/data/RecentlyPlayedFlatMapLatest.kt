package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transform for each new recently-played id list: emits the shortcut data of those ids, mapped with [limit].
 */
internal suspend inline fun FlowCollector<List<ShortcutData>>.emitRecentlyPlayed(
    repository: ShortcutIndexRepository,
    list: List<String>,
    limit: Int
) {
    // The set removes duplicate ids for the lookup, while the original list is passed on so
    // RecentlyPlayedMap can keep recency order and apply limit.
    repository.shortcutsDataFlow(list.toSet())
        .let { shortcutsFlow -> RecentlyPlayedMap(shortcutsFlow, list, limit) }
        .let { recentlyPlayedFlow -> emitAll(recentlyPlayedFlow) }
}
