package com.k2.consolelauncher.shortcuts.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Where the one game copy at a time stands, as the game sheet shows it; the copy runs in [scope]
 * and moves [state] on.
 */
class CopyProgress(val scope: CoroutineScope) {
    val state = MutableStateFlow<CopyProgressState>(CopyProgressState.Idle)

    /** Ends a copy the sheet asked to cancel (its state is Cancelling by then) as Cancelled. */
    suspend fun cancel() {
        state.value = CopyProgressState.Cancelled
    }
}
