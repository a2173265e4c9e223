/*
 * Suspends while springing an animated float up to 1; the damping ratio of 0.5 lets it overshoot
 * past 1 before it settles.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/** Animates the feedback to 1 with a bouncy spring. */
internal class CaptureFeedbackReveal(
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        // Starting this animation cancels any animation already running on the same Animatable,
        // such as the reset.
        animatable.animateTo(1f, spring(dampingRatio = 0.5f, stiffness = 400f))
    }
}
