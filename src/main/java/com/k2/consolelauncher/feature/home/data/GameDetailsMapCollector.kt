/*
 * Casts each upstream value to a map and emits the entry for key. It emits null when the key is
 * absent, and a non-map value throws.
 */
package com.k2.consolelauncher.feature.home.data

import kotlinx.coroutines.flow.FlowCollector

internal class GameDetailsMapCollector(
    private val collector: FlowCollector<Any?>,
    private val key: Long?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val map = value as Map<*, *>
        collector.emit(map[key])
    }
}
