/*
 * Chooses, each time it is collected, which flow supplies the pairs of lists and forwards all of
 * its values to the collector. When enabled, it pairs the latest values of two DAO queries for id
 * through combineRetroCandidates. Otherwise it relays legacy unchanged.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class AllGamesRetroCandidatesSwitch(
    private val enabled: Boolean,
    private val resolver: FolderContentsResolver,
    private val id: Int,
    private val legacy: Flow<Pair<List<*>, List<*>>>
) : Flow<Pair<List<*>, List<*>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<*>, List<*>>>
    ) {
        val source: Flow<Pair<List<*>, List<*>>> =
            if (enabled) {
                val shortcutById = resolver.browsePaging.dao.observeShortcutById(id)
                val metadataCount = resolver.browsePaging.dao.observeMetadataCount(id)
                // combine emits nothing until both queries have emitted once, then emits again
                // whenever either one changes.
                shortcutById.combine(metadataCount) { first, second ->
                    combineRetroCandidates(first, second)
                }
            } else {
                legacy
            }
        collector.emitAll(source)
    }
}
