package com.k2.consolelauncher.feature.home.presentation.browse

/**
 * Held-key stepping state; [now] supplies the clock.
 */
internal class HoldAcceleration(val now: () -> Long) {

    /**
     * All state is plain mutable fields with no locking, so one caller should own an instance.
     */
    var stepCount = 0
    var holdStartMillis = 0L
    var lastPressMillis = 0L
    var isHeld = false
    var isAccelerating = false
    var isPaused = false
    var isSnapping = false

    /** [Long.MIN_VALUE] until the first step. */
    var lastStepMillis = Long.MIN_VALUE

    companion object
}
