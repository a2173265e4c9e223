package com.k2.consolelauncher.core.model

import android.view.KeyEvent

/** Decides which key presses open pause. */
object PauseShortcuts {

    /**
     * True when [keyCode] opens pause: the Mode button always does, and the
     * configured [globalPauseKeyCode] does too. With [strict], gamepad buttons
     * and D-pad keys are not accepted as the configured key.
     */
    fun isPauseKey(
        keyCode: Int,
        globalPauseKeyCode: Int,
        strict: Boolean,
    ): Boolean {
        // Zero and negative codes never open pause, even when the configured key holds the same
        // value.
        if (keyCode <= 0) return false

        if (keyCode == KeyEvent.KEYCODE_BUTTON_MODE) return true

        if (keyCode != globalPauseKeyCode) return false

        if (!strict) return true

        // The A range stops before Mode, which already returned true above; the number and D-pad
        // ranges are inclusive.
        return keyCode !in KeyEvent.KEYCODE_BUTTON_A until KeyEvent.KEYCODE_BUTTON_MODE &&
            keyCode !in KeyEvent.KEYCODE_BUTTON_1..KeyEvent.KEYCODE_BUTTON_16 &&
            keyCode !in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_CENTER
    }
}
