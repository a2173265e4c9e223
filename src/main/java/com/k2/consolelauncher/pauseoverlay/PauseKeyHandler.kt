package com.k2.consolelauncher.pauseoverlay

import android.os.SystemClock
import androidx.compose.ui.input.key.KeyEvent

/**
 * Key listener of the pause overlay: reports how long ago each event happened and forwards
 * key releases to the service bridge. Never consumes the event.
 */
internal class PauseKeyHandler(
    private val holdCompletion: ((heldMillis: Long) -> Unit)?,
    private val factory: AndroidPauseOverlayFactory,
) : (KeyEvent) -> Boolean {
    /**
     * The elapsed time uses the uptime clock, the same base as KeyEvent.eventTime, so the
     * difference is valid.
     */
    override fun invoke(event: KeyEvent): Boolean {
        val keyEvent = event.nativeKeyEvent
        holdCompletion?.invoke(SystemClock.uptimeMillis() - keyEvent.eventTime)
        if (keyEvent.action == android.view.KeyEvent.ACTION_UP) {
            factory.serviceBridge.onPauseKeyUp()
        }
        // Returning false leaves the event to the composables below.
        return false
    }
}
