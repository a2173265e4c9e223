/*
 * Requests focus on the first Main-pass pointer event of every gesture and ignores any exception
 * from the request.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun pointerTapWaiter(pointerScope: PointerInputScope, requester: FocusRequester) {
    with(pointerScope) {
        // Waits for all pointers to lift before the next gesture, so focus is requested once per
        // gesture; the event is not consumed.
        awaitEachGesture {
            awaitPointerEvent(PointerEventPass.Main)
            try {
                requester.requestFocus()
            } catch (e: Exception) {
                // Ignored; the next gesture retries.
            }
        }
    }
}
