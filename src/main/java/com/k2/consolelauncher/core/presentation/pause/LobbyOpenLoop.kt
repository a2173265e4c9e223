package com.k2.consolelauncher.core.presentation.pause

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Re-reads [source] once a second and publishes the result into [state].
 */
suspend fun rememberLobbyOpenLoop(source: State<() -> Boolean>, state: MutableState<Boolean>) {
    // Runs until the calling coroutine is cancelled; the delay is the cancellation point.
    while (true) {
        // The first read comes one second after start, not at once.
        delay(1000L)
        state.value = source.value()
    }
}
