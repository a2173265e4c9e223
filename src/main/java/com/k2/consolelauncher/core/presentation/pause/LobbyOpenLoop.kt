package com.k2.consolelauncher.core.presentation.pause

import kotlinx.coroutines.delay
import unnamed.MutableObservedValue
import unnamed.ObservedValue

/**
 * Re-reads [source] once a second and publishes the result into [state].
 */
suspend fun rememberLobbyOpenLoop(source: ObservedValue<() -> Boolean>, state: MutableObservedValue<Boolean>) {
    // Runs until the calling coroutine is cancelled; the delay is the cancellation point.
    while (true) {
        // The first read comes one second after start, not at once.
        delay(1000L)
        state.value = source.value()
    }
}
