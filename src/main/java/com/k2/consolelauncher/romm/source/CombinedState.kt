/*
 * Exposes two StateFlows as one, whose value is recomputed from both current values on every read;
 * collectors receive combined results with consecutive duplicates dropped.
 */
package com.k2.consolelauncher.romm.source

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Two [StateFlow]s presented as one, combined afresh on every read.
 */
internal class CombinedState<A, B, R>(
    private val one: StateFlow<A>,
    private val two: StateFlow<B>,
    private val transform: (A, B) -> R,
) : StateFlow<R> {
    override val value: R get() = transform(one.value, two.value)

    override val replayCache: List<R> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        combine(one, two, transform).distinctUntilChanged().collect(collector)
        // Only satisfies the Nothing return type, since combining two StateFlows does not end on
        // its own.
        error("a StateFlow does not complete")
    }
}
