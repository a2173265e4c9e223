package com.k2.consolelauncher.core.domain.pauseoverlay

class PauseKeys(
    private val pauseButton: () -> Boolean,
    private val overApp: Boolean,
    timer: HoldTimer,
    private val open: () -> Unit,
) {

    /**
     * The chord reuses the same open callback this class was given.
     */
    private val holdChord = PauseHoldChord(timer, open)
}
