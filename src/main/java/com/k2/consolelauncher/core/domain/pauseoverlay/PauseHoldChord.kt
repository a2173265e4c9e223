/*
 * Holds the pause-button combo machine and an optional pending close action; reset runs that
 * action, clears it, then resets the machine.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

import android.view.KeyEvent

class PauseHoldChord(
    val timer: HoldTimer,
    val onOpen: () -> Unit,
) {

    var closeAction: (() -> Unit)? = null

    val comboMachine = ComboMachine(
        { KeyEvent.KEYCODE_BUTTON_START },
        { true },
    )

    fun reset() {
        closeAction?.invoke()
        closeAction = null
        comboMachine.reset()
    }
}
