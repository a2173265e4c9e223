/*
 * Wraps an upstream flow so that each value it emits is passed downstream as that map's entry for
 * key. Each collect call runs its own upstream collection.
 */
package com.k2.consolelauncher.feature.home.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GameDetailsMapFlow(
    private val upstream: Flow<Any?>,
    private val key: Long?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = GameDetailsMapCollector(
                collector = collector,
                key = key
            )
        )
    }
}
