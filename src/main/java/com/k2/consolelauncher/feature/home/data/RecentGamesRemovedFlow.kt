/*
 * Presents a HomeSettings flow as a Boolean flow. Each collect starts a fresh collection of
 * source, routed through RecentGamesRemovedCollector.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentGamesRemovedFlow(
    private val source: Flow<HomeSettings>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RecentGamesRemovedCollector(collector))
    }
}
