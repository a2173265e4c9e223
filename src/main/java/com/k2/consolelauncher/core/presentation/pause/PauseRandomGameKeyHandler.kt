/*
 * When the d94.a check on the event's key code is true, the handler consumes the event and calls
 * onConfirm only when vz4.G returns 1. Any other key returns false, so the event passes on.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.input.key.KeyEvent
import unnamed.d94
import unnamed.ul6
import unnamed.vz4

/** Consumes the handled key and runs [onConfirm] when it is released. */
internal class PauseRandomGameKeyHandler(
    private val onConfirm: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        return when (d94.a(ul6.k(nativeEvent.keyCode), d94.I)) {
            true -> {
                if (vz4.G(nativeEvent) == 1) onConfirm()
                true
            }
            false -> false
        }
    }
}
