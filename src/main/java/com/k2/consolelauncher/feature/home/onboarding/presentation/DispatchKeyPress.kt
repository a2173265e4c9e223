package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.withFrameNanos

/**
 * Waits for the next frame first, so a press sent right after a state change lands after that
 * change is laid out.
 */
internal suspend fun View.dispatchKeyPress(code: Int) {
    // Wait for the next frame before sending the key press.
    withFrameNanos { }
    // Down then up, so the view sees one complete key press.
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
}
