/*
 * Turns D-pad key events on a focused slider into value changes; SettingSlider attaches it through
 * Modifier.onKeyEvent.
 */
package com.k2.consolelauncher.settings.presentation.ncomponents

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.NativeKeyEvent
import kotlin.math.max
import kotlin.math.min

// Moves the slider by 5% with D-pad left/right and also consumes the matching key-up events.
internal class SliderKeyHandler(val onValueChange: (Float) -> Unit, val value: Float) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.nativeKeyEvent.action == NativeKeyEvent.ACTION_DOWN) {
            when (event.nativeKeyEvent.keyCode) {
                NativeKeyEvent.KEYCODE_DPAD_LEFT -> {
                    // Each step is clamped to 0..1, so 0.03 - 0.05 gives 0, not -0.02; value is
                    // fixed when the handler is built, so each press moves from that value until a
                    // recomposition builds a new handler.
                    onValueChange(max(value - 0.05f, 0f)); return true
                }

                NativeKeyEvent.KEYCODE_DPAD_RIGHT -> {
                    onValueChange(min(value + 0.05f, 1f)); return true
                }
            }
        }
        when {
            (event.nativeKeyEvent.action == NativeKeyEvent.ACTION_UP) -> when (event.nativeKeyEvent.keyCode) {
                // Returning true on key-up stops the release from reaching other handlers.
                NativeKeyEvent.KEYCODE_DPAD_LEFT,
                NativeKeyEvent.KEYCODE_DPAD_RIGHT -> return true
            }
        }
        // Other keys and actions return false, so focus navigation and other handlers still
        // receive them.
        return false
    }
}
