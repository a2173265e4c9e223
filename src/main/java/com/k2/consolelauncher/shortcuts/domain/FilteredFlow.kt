/*
 * Filters an upstream flow lazily on each collect, passing on only values whose int value differs
 * from expectedValue.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow<T>(
    private val upstream: Flow<T>,
    private val expectedValue: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(FilterCollector(collector, expectedValue))
    }
}
