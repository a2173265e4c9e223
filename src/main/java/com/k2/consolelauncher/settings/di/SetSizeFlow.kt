/*
 * Maps each set from the upstream flow to its size, emitting in the collector's coroutine with no
 * buffering or deduplication.
 */
package com.k2.consolelauncher.settings.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetSizeFlow(
    private val upstream: Flow<Set<String>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { value -> collector.emit(value.size) }
    }
}
