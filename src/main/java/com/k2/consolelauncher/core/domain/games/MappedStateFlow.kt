package com.k2.consolelauncher.core.domain.games

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow

/**
 * A [StateFlow] derived from another by [transform]: its [value] always reads the source's
 * latest value run through [transform], and collection likewise maps every emission.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
internal class MappedStateFlow<A, T>(
    private val source: StateFlow<A>,
    private val transform: (A) -> T,
) : StateFlow<T> {
    override val value: T get() = transform(source.value)

    override val replayCache: List<T> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Consecutive equal mapped values are dropped, so collectors see a change only when the
        // transformed result differs, as a StateFlow would.
        source.map(transform).distinctUntilChanged().collect(collector)
        // Reached only if the source's collection returns; the Nothing return type forbids falling
        // through.
        error("a StateFlow does not complete")
    }
}
