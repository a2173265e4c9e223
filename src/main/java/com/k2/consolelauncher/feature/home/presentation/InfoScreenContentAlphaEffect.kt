/*
 * Resets the given alpha to 0 and, when repeatOnStart is set, fades it to 1 at slow speed after a
 * pause. InfoScreenContent relaunches it on each ambient change or new transition.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import kotlinx.coroutines.delay

internal class InfoScreenContentAlphaEffect internal constructor(
    private val alphaAnimation: Animatable<Float, AnimationVector1D>,
    private val repeatOnStart: Boolean,
    private val motion: ClMotion,
) {

    suspend fun run() {
        alphaAnimation.snapTo(0f)
        // The delay is cancellable, so a restart within the pause skips the fade and the next run
        // starts again from 0.
        if (repeatOnStart) {
            // Hidden content fades back in after a pause.
            delay(5000L)
            alphaAnimation.animateTo(
                targetValue = 1f,
                animationSpec = motion.effectsSpec(ClMotionSpeed.Slow)
            )
        }
    }
}
