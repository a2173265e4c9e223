package com.k2.consolelauncher.core.domain.games

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.StateFlowHolder

/**
 * A [StateFlowHolder] derived from another by [transform]: its [value] always reads the source's
 * latest value run through [transform], and collection likewise maps every emission.
 */
private class MappedStateFlow<A, T>(
    private val source: StateFlowHolder<A>,
    private val transform: (A) -> T,
) : StateFlowHolder<T> {
    override val value: T get() = transform(source.value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Consecutive equal mapped values are dropped, so collectors see a change only when the
        // transformed result differs, as a StateFlow would.
        source.map(transform).distinctUntilChanged().collect(collector)
        // Reached only if the source's collection returns; the Nothing return type forbids falling
        // through.
        error("a StateFlow does not complete")
    }
}
