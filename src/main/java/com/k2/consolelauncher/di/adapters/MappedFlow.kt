/*
 * Applies transform to each upstream value during collection, emitting results in upstream order;
 * nothing runs until collect is called.
 */
package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T, R>(
    private val upstream: Flow<T>,
    private val transform: (T) -> R
) : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        upstream.collect(MappedFlowCollector(collector, transform))
    }
}
