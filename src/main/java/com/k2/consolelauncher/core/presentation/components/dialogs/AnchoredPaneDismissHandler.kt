/*
 * Pointer-input handler whose only work is tap detection with an empty callback, so a tap produces
 * no action.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class AnchoredPaneDismissHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Swallows taps on the pane itself.
        detectTapGestures(onTap = {})
    }
}
