/*
 * Maps each HomeSettings value to its recentGamesRemoved flag. Each input gives one emission, and
 * repeated values are not dropped.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.HomeSettings
import kotlinx.coroutines.flow.FlowCollector

class RecentGamesRemovedCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<HomeSettings> {
    override suspend fun emit(value: HomeSettings) {
        downstream.emit(value.recentGamesRemoved)
    }
}
