package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Ambient-motion gate keyed on the activity counter. The first value reads
 * true at once; every later value reads false, then true after a short
 * settle pause. Either way it reads false again once the awake window ends.
 *
 * Counter-keyed: transformLatest cancels the in-flight pause the instant a
 * new value lands.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun StateFlow<*>.ambientMotionAwake(): Flow<Boolean> {
    // With 600 ms settle and 60 s awake, a later value reads false 600 ms, then true 59.4 s.
    val settleMs = 600L
    val awakeMs = 60_000L
    return flow {
        // Shared across values so only the very first skips the settle pause.
        var first = true
        emitAll(
            this@ambientMotionAwake.transformLatest { _ ->
                val pause = if (first) 0L else settleMs.coerceIn(0L, awakeMs)
                first = false
                if (pause > 0L) {
                    emit(false)
                    delay(pause)
                }
                emit(true)
                // Total window stays awakeMs, counting the settle pause.
                delay(awakeMs - pause)
                emit(false)
            }
        )
    }.distinctUntilChanged()
}
