/*
 * Suspends while springing the float back to 0; the default damping does not overshoot, and
 * stiffness 200 is half the reveal's 400, so the return is slower.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/** Animates the feedback back to 0. */
internal class CaptureFeedbackReset(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        animatable.animateTo(0f, spring(stiffness = 200f))
    }
}
