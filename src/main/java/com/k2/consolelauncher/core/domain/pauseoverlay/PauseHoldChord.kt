package com.k2.consolelauncher.core.domain.pauseoverlay

import android.view.KeyEvent

class PauseHoldChord(
    private val timer: HoldTimer,
    private val onOpen: () -> Unit,
) {

    private var closeAction: (() -> Unit)? = null

    private val comboMachine = ComboMachine(
        { it == KeyEvent.KEYCODE_BUTTON_START },
        { it == KeyEvent.KEYCODE_BUTTON_SELECT },
    )

    /**
     * Runs any pending close action once before dropping it, then clears the combo progress, so a
     * reset never leaves a half-held chord behind.
     */
    fun reset() {
        closeAction?.invoke()
        closeAction = null
        comboMachine.reset()
    }
}
