package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus once per frame, for at most 30 frames, until [flashActive]
 * is set, then stores [keyboardFocused] into [blinkVisible]. Returns at once
 * when [blinkVisible] is unset or [keyboardFocused] is true.
 */
internal suspend fun surfaceFlashLoop(
    keyboardFocused: Boolean,
    blinkVisible: MutableState<Boolean>,
    flashActive: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    if (!blinkVisible.value || keyboardFocused) {
        blinkVisible.value = keyboardFocused
        return
    }
    // Counts frames rather than time, so the wait is bounded by 30 rendered frames whatever the
    // frame rate.
    var elapsed = 0
    while (elapsed < 30) {
        // Once the flash has started, return without touching blinkVisible; the flash owns it from
        // here.
        if (flashActive.value) return
        try {
            focusRequester.requestFocus()
        } catch (e: Throwable) {
            // Ignored; retried on the next frame.
        }
        // Suspends until the next frame, giving the focus request a frame to take effect before
        // checking again.
        withFrameNanos { }
        elapsed++
    }
    // Reached only when 30 frames pass without flashActive being set.
    blinkVisible.value = keyboardFocused
}
