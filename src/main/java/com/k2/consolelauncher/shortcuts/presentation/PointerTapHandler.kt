package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer handler that requests focus for the surface on the first pointer
 * event of each gesture.
 */
internal class PointerTapHandler(
    private val requester: FocusRequester
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Delegates to pointerTapWaiter, which suspends until the pointer input scope is
        // cancelled.
        pointerTapWaiter(this, requester)
    }
}
