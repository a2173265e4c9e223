/*
 * Gives focus to the pending shortcut after one frame, but only when no other id is in flight. It
 * then clears the pending id.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.core.model.ShortcutId

internal class ShortcutGridPendingClear(
    private val deferredMap: SnapshotStateMap<ShortcutId, FocusRequester>,
    private val pendingIdState: MutableState<ShortcutId?>,
    private val inFlightIdState: MutableState<ShortcutId?>,
) {
    suspend operator fun invoke() {
        val pendingId = pendingIdState.value ?: return
        val inFlight = inFlightIdState.value
        // While an id is in flight, the pending id is kept, so a later call can try again.
        if (inFlight != null) return
        withFrameNanos { }
        deferredMap[pendingId]?.let { consume ->
            try {
                consume.requestFocus()
            } catch (_: Throwable) {
            }
        }
        // The pending id is cleared even when no requester exists or the request throws, so each
        // pending id is tried only once.
        pendingIdState.value = null
    }
}
