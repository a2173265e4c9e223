/*
 * Presents a StateFlow whose value is transform applied to the upstream's current value,
 * recomputed on every read rather than stored.
 */
package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
internal class MappedStateFlow<T, R>(
    private val upstream: StateFlow<T>,
    private val transform: (T) -> R
) : StateFlow<R> {
    override val value: R get() = transform.invoke(upstream.value)
    override val replayCache: List<R> get() = listOf(value)
    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        // distinctUntilChanged drops results equal to the previous one, so a transform mapping two
        // upstream states to one result emits it once.
        MappedFlow(upstream, transform).distinctUntilChanged().collect(collector)
        error("StateFlow collection never completes")
    }
}
