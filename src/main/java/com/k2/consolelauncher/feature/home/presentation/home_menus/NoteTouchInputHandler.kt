/*
 * Watches all pointer input in its region and marks the edit state as touch-driven when any
 * pointer is down.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Switches the edit state to touch input whenever a pointer is pressed.
internal class NoteTouchInputHandler(private val state: HomeEditState) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass sees events before child handlers, and nothing is consumed
                // here, so children still receive every touch.
                val event = awaitPointerEvent(PointerEventPass.Initial)
                // Fires on every event with a pressed pointer, including moves during a drag, so
                // `setInput` is called repeatedly.
                if (event.changes.any { it.pressed }) {
                    state.setInput(EditInput.Touch)
                }
            }
        }
    }
}
