package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.snap
import androidx.compose.material3.MotionScheme

/**
 * Intent-named motion presets backed by the active motion scheme.
 * With reduced motion every spec is the fixed reduced-motion spec and every transition is
 * [EnterTransition.None] / [ExitTransition.None].
 */
class ClMotion(
    private val scheme: MotionScheme,
    val reduced: Boolean = false,
) {
    /**
     * With reduced motion the speed argument is ignored.
     */
    fun <T> spatialSpec(
        speed: ClMotionSpeed = ClMotionSpeed.Default,
    ): FiniteAnimationSpec<T> = if (reduced) {
        snap()
    } else {
        when (speed) {
            ClMotionSpeed.Fast -> scheme.fastSpatialSpec()
            ClMotionSpeed.Default -> scheme.defaultSpatialSpec()
            ClMotionSpeed.Slow -> scheme.slowSpatialSpec()
        }
    }

    /**
     * Same speed mapping as spatialSpec but drawn from the scheme's effects group.
     */
    fun <T> effectsSpec(speed: ClMotionSpeed = ClMotionSpeed.Default): FiniteAnimationSpec<T> =
        if (reduced) {
            snap()
        } else {
            when (speed) {
                ClMotionSpeed.Fast -> scheme.fastEffectsSpec()
                ClMotionSpeed.Default -> scheme.defaultEffectsSpec()
                ClMotionSpeed.Slow -> scheme.slowEffectsSpec()
            }
        }

    /** Fade plus a vertical slide in, whose direction follows [expanding]. */
    fun spatialRectSpec(expanding: Boolean): EnterTransition = if (reduced) {
        EnterTransition.None
    } else {
        val speed = ClMotionSpeed.Default
        // The fade uses the spatial spec while the slide uses the effects spec, both at default
        // speed.
        fadeIn(spatialSpec(speed))
            .plus(
                slideInVertically(
                    animationSpec = effectsSpec(speed),
                    initialOffsetY = { fullHeight -> if (expanding) fullHeight else -fullHeight },
                ),
            )
    }

    /** Fast fade plus a scale out to 0.92. */
    fun fastIntSpec(): ExitTransition = if (reduced) {
        ExitTransition.None
    } else {
        val speed = ClMotionSpeed.Fast
        // Both the fade and the scale run at fast speed.
        fadeOut(spatialSpec(speed))
            .plus(
                scaleOut(
                    animationSpec = effectsSpec(speed),
                    targetScale = 0.92f,
                ),
            )
    }

    /** Fast fade plus a vertical slide out, whose direction follows [forward]. */
    fun intOffsetSpec(forward: Boolean): ExitTransition = if (reduced) {
        ExitTransition.None
    } else {
        // Only the fade is fast; the slide keeps default speed, so the slide outlasts the fade
        // whenever the scheme's fast spec is shorter.
        fadeOut(spatialSpec(ClMotionSpeed.Fast))
            .plus(
                slideOutVertically(
                    animationSpec = effectsSpec(ClMotionSpeed.Default),
                    targetOffsetY = { fullHeight -> if (forward) -fullHeight else fullHeight },
                ),
            )
    }

    /** Fade plus a scale in from 0.92, both at default speed. */
    fun defaultFloatSpec(): EnterTransition {
        if (reduced) return EnterTransition.None
        val speed = ClMotionSpeed.Default
        return fadeIn(spatialSpec(speed))
            .plus(
                scaleIn(
                    animationSpec = effectsSpec(speed),
                    initialScale = 0.92f,
                ),
            )
    }

    /**
     * A page change: the new page comes in with [spatialRectSpec] while the old one leaves with
     * [intOffsetSpec], both sliding the way [forward] points.
     */
    fun pageTransition(forward: Boolean = true): ContentTransform =
        spatialRectSpec(forward) togetherWith intOffsetSpec(forward)
}
