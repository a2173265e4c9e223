/*
 * Passes each received value through transform and suspends until the downstream collector has
 * taken the result.
 */
package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T, R>(
    private val collector: FlowCollector<R>,
    private val transform: (T) -> R
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(transform.invoke(value))
    }
}
