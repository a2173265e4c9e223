/*
 * Pairs the pause-button settings with a hold chord that calls open.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

class PauseKeys(
    val pauseButton: () -> Int,
    val overApp: Boolean,
    timer: HoldTimer,
    val open: () -> Unit,
) {

    val holdChord = PauseHoldChord(timer, open)
}
