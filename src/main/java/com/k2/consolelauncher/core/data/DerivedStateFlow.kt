/*
 * Presents a transformed view of a source StateFlow as a StateFlow itself, running the transform
 * on demand when value or replayCache is read and while it is collected. A one-entry memo, keyed
 * by the identity of the source value, avoids rerunning the transform for the same instance.
 * Collection maps each emission and drops consecutive equal outputs.
 */
package com.k2.consolelauncher.core.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class DerivedStateFlow<T, R>(
    private val source: StateFlow<T>,
    private val transform: (T) -> R,
) : StateFlow<R> {
    private class Memo<T, R>(val input: T, val output: R)

    // Last transform result, reused while the source value is the same instance.
    @Volatile
    private var memo: Memo<T, R>? = null

    override val replayCache: List<R>
        get() = listOf(value)

    override val value: R
        get() {
            val current = source.value
            return resolve(current).output
        }

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        source.map { item -> resolve(item).output }
            .distinctUntilChanged()
            .collect(collector)
        error("A StateFlow collection never completes")
    }

    private fun resolve(input: T): Memo<T, R> {
        val cached = memo
        // The comparison is by reference, so an equal but distinct source value reruns transform.
        if (cached != null && cached.input === input) return cached

        val computed = Memo(input, transform(input))
        memo = computed
        return computed
    }
}
