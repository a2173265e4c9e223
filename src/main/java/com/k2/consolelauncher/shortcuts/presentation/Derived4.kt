/*
 * Exposes a value computed from four StateFlows as a StateFlow. Each read recomputes it, and each
 * collection also runs load once in a child coroutine that is cancelled with that collection.
 */
package com.k2.consolelauncher.shortcuts.presentation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * State derived from four sources: [value] applies [transform] to their current values, and collecting
 * runs [load] alongside the combined, de-duplicated source values.
 */
internal class Derived4<A, B, C, D, T>(
    private val first: StateFlow<A>,
    private val second: StateFlow<B>,
    private val third: StateFlow<C>,
    private val fourth: StateFlow<D>,
    private val load: suspend () -> Unit,
    private val transform: (A, B, C, D) -> T,
) : StateFlow<T> {
    override val value: T
        get() = transform(first.value, second.value, third.value, fourth.value)

    /**
     * Always a single element, the value computed at the moment of reading.
     */
    override val replayCache: List<T>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        coroutineScope {
            launch { load() }
            // Emits once all four sources have a value, which StateFlows provide immediately;
            // equal consecutive results, such as when one source changes but transform returns the
            // same value, are not re-emitted.
            combine(first, second, third, fourth, transform).distinctUntilChanged().collect(collector)
            // Reached only if combine completes; it gives collect its required Nothing return.
            error("a StateFlow does not complete")
        }
    }
}
