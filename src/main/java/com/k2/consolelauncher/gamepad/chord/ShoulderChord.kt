package com.k2.consolelauncher.gamepad.chord

import android.view.KeyEvent

/**
 * Detects the LB+RB chord on a gamepad.
 *
 * Only the two bumpers are tracked. The chord fires the moment the second
 * bumper goes down while the first is still held. While the chord is open,
 * further bumper events are consumed; it closes again once both bumpers are
 * released, so it fires once per press.
 */
class ShoulderChord(
    /**
     * Returns true if this device may fire the chord.
     */
    private val isEligible: (deviceId: Int) -> Boolean = { false },
) {

    /** Per-device tracking. */
    private class Pad {
        /**
         * Holds only L1 and R1 key codes, since every other key returns early; so its size never
         * exceeds 2.
         */
        val pressedButtons = mutableSetOf<Int>()
        /**
         * True from the chord firing until both bumpers are released; keeps the device tracked
         * even if it stops being eligible.
         */
        var open: Boolean = false
    }

    private val pads = mutableMapOf<Int, Pad>()

    enum class Outcome { Ignored, Consumed, FiredLT_RT }

    /**
     * Feed button events into this method.
     *
     * Returns [Outcome.FiredLT_RT] when an LB+RB chord should fire;
     * [Outcome.Consumed] for bumper events that arrive while the chord is open
     * (e.g., the release of a bumper); and [Outcome.Ignored] for everything else.
     */
    fun handleButton(inputDeviceId: Int, keyCode: Int, isDown: Boolean): Outcome {
        if (keyCode != KeyEvent.KEYCODE_BUTTON_L1 && keyCode != KeyEvent.KEYCODE_BUTTON_R1) {
            return Outcome.Ignored
        }

        // Only track + react for eligible devices, or for a device whose
        // chord is still open.
        val prefEligible = pads[inputDeviceId]?.open == true || isEligible(inputDeviceId)
        // The device's Pad is dropped here, so held bumpers are forgotten and a later press starts
        // from an empty set.
        if (!prefEligible) {
            // Drop any stale tracking so the device's next eligibility change
            // starts clean.
            pads.remove(inputDeviceId)
            return Outcome.Ignored
        }

        val pad = pads.getOrPut(inputDeviceId) { Pad() }

        // A release while the other bumper is held leaves the chord open, so that later release is
        // also consumed.
        if (!isDown) {
            pad.pressedButtons.remove(keyCode)
            val wasOpen = pad.open
            // Closes only when the last bumper lifts, so re-pressing one bumper while the other is
            // held cannot fire again.
            if (pad.pressedButtons.isEmpty()) pad.open = false
            // If the chord was already open, swallow this release.
            return if (wasOpen) Outcome.Consumed else Outcome.Ignored
        }

        pad.pressedButtons.add(keyCode)

        // Once open, keep consuming bumper presses.
        if (pad.open) return Outcome.Consumed

        // Both bumpers held: fire the chord.
        // Size 2 means both L1 and R1 are held, whichever went down first.
        if (pad.pressedButtons.size == 2) {
            pad.open = true
            return Outcome.FiredLT_RT
        }
        return Outcome.Ignored
    }
}
