package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.core.Animatable
import unnamed.FlowUtils

/** Animates the feedback back to 0. */
internal class CaptureFeedbackReset(
    private val animatable: Animatable,
) {
    /**
     * Suspends until the spring settles at 0 or the animation is cancelled.
     */
    suspend fun run() {
        animatable.animateTo(0f, FlowUtils.spring(stiffness = 200f))
    }
}
