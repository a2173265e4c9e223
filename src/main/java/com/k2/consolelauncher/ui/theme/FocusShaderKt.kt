@file:JvmName("FocusShaderKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay

/**
 * Time in seconds for a focus shader. Without [animate] it holds [staticTime]. With it, the clock
 * counts from its first frame; while [keepRunning] returns false no frames are requested and the
 * check is repeated every 500 ms.
 */
@Composable
internal fun rememberFocusShaderClock(
    animate: Boolean,
    staticTime: Float,
    keepRunning: () -> Boolean,
): FloatState {
    // Remembered once, so a later staticTime change is applied only when animate flips to false
    // and the effect reruns.
    val time = remember { mutableFloatStateOf(staticTime) }
    val currentKeepRunning = rememberUpdatedState(keepRunning)
    LaunchedEffect(animate) {
        if (!animate) {
            time.floatValue = staticTime
            return@LaunchedEffect
        }
        // Reset on every launch of the effect, so turning animation back on restarts the clock
        // from zero.
        var t0 = -1L
        while (true) {
            if (currentKeepRunning.value()) {
                withInfiniteAnimationFrameMillis { now ->
                    if (t0 < 0L) t0 = now
                    time.floatValue = (now - t0) / 1000f
                }
            } else {
                // Polling instead of awaiting frames lets the clock idle without requesting frames
                // while keepRunning is false.
                delay(500L)
            }
        }
    }
    return time
}
