/*
 * Emits true for each upstream set with two or more elements, and false for an empty or
 * one-element set; repeats are not filtered.
 */
package com.k2.consolelauncher.settings.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetSizeGreaterThanOneFlow(
    private val upstream: Flow<Set<String>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value -> collector.emit(value.size > 1) }
    }
}
