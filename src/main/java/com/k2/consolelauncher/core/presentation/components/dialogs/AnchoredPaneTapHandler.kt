/*
 * Pointer-input handler that runs the callback currently held in a State on each detected tap.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class AnchoredPaneTapHandler(
    private val tapHandler: State<() -> Unit>
) : PointerInputEventHandler {

    /**
     * Calls [detectTapGestures] to dismiss on tap.
     */
    override suspend fun PointerInputScope.invoke() {
        // Reads tapHandler.value at tap time, so a newer callback is used without restarting
        // detection.
        detectTapGestures(onTap = { tapHandler.value() })
    }
}
