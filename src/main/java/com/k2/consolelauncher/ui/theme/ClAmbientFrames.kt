package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.k2.consolelauncher.core.model.AmbientFrameGate
import com.k2.consolelauncher.core.model.AmbientMotionPlan
import kotlinx.coroutines.flow.Flow

/**
 * Defaults to null, so reading it outside a provider yields no shared frame flow rather than
 * throwing.
 */
val LocalFrameFlow: ProvidableCompositionLocal<Flow<Long>?> =
    staticCompositionLocalOf { null }

/** The ambient motion plan: frame interval cap and which ambient loops run. */
val LocalAmbientMotionPlan: ProvidableCompositionLocal<AmbientMotionPlan> =
    staticCompositionLocalOf { AmbientMotionPlan.DEFAULT }

/**
 * Runs [action] on withInfiniteAnimationFrameMillis frames, throttled to targetFps.
 * targetFps <= 0 runs on every frame. The coroutine is cancelled
 * automatically when its scope cancels (effect detach).
 */
suspend fun ambientFrames(
    targetFps: Int,
    action: (Long) -> Unit
) {
    val gate = AmbientFrameGate(targetFps)
    // Loops until cancelled; each iteration awaits one frame, and frames the gate rejects skip
    // action.
    while (true) {
        withInfiniteAnimationFrameMillis { nowMs ->
            if (gate.shouldEmit(nowMs)) action(nowMs)
        }
    }
}

/** True when a frame at [nowMs] is at least the gate's interval after the last one; records it. */
private fun AmbientFrameGate.shouldEmit(nowMs: Long): Boolean {
    if (lastFrameTime != Long.MIN_VALUE && nowMs - lastFrameTime < intervalMs) return false
    lastFrameTime = nowMs
    return true
}

private suspend fun cappedLapAngleLoop(
    targetFps: Int,
    fractionState: MutableState<Float>,
    lapMs: Int
) {
    // Time of the first frame; the lap fraction is measured from it.
    var lapStartMs = Long.MIN_VALUE
    ambientFrames(targetFps) { nowMs ->
        if (lapStartMs == Long.MIN_VALUE) lapStartMs = nowMs
        // Fraction stays in [0, 1): with lapMs 2000, 4500 ms elapsed gives 500 / 2000 = 0.25.
        fractionState.value = ((nowMs - lapStartMs) % lapMs) / lapMs.toFloat()
    }
}

/** The focus ring's lap angle in degrees, one lap per [lapMs], ticking at most every [frameIntervalMs]. */
@Composable
internal fun rememberCappedLapAngle(frameIntervalMs: Int, lapMs: Int): State<Float> {
    val fraction = remember { mutableStateOf(0f) }
    LaunchedEffect(frameIntervalMs, lapMs) { cappedLapAngleLoop(frameIntervalMs, fraction, lapMs) }
    return remember { derivedStateOf { fraction.value * 360f } }
}
