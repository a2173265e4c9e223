/*
 * Animates Pause cards as they open and close, and defines a semantics entry that names a node's
 * Pause transition. The card modifiers read a PauseMotionScopes from LocalPauseMotionScopes, so a
 * caller must provide it inside both a shared-transition scope and an animated-visibility scope.
 * pauseCardTransition picks the animation from the current transition: the opened or closed card
 * goes through pauseCardShared, and every other card fades and scales.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Defaults to null, so a card with no provider above it gets no transition.
 */
internal val LocalPauseMotionScopes = compositionLocalOf<PauseMotionScopes?> { null }

val PauseTransitionKey = SemanticsPropertyKey<String>("PauseTransition")

/** Semantics entry naming a node's Pause transition. */
var SemanticsPropertyReceiver.pauseTransition by PauseTransitionKey

/**
 * Animates a Pause card during an open or close transition: the card being opened or closed
 * shares its bounds, the others fade and scale.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun Modifier.pauseCardTransition(card: PauseCard): Modifier {
    // Without provided scopes the modifier is returned as it was.
    val scopes = LocalPauseMotionScopes.current ?: return this
    val motion = scopes.motion
    return when (val transition = scopes.transition) {
        is PauseTransition.Open, is PauseTransition.Close -> {
            // For example, when Open(card A) runs, A morphs between its Overview slot and its
            // page, while card B fades in from 0.92 scale.
            if (transition.card == card) pauseCardShared(scopes, card) else with(scopes.visibility) {
                // animateEnterExit is only available inside an AnimatedVisibilityScope, which is
                // why this runs inside with(scopes.visibility).
                this@pauseCardTransition.animateEnterExit(
                    enter = fadeIn(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)) +
                        scaleIn(initialScale = 0.92f, animationSpec = motion.effectsSpec(ClMotionSpeed.Default)),
                    exit = fadeOut(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)) +
                        scaleOut(targetScale = 0.92f, animationSpec = motion.effectsSpec(ClMotionSpeed.Default)),
                )
            }
        }

        else -> this
    }
}

/**
 * Passes the experimental requirement on to callers instead of opting in here.
 */
@ExperimentalSharedTransitionApi
@Composable
internal fun Modifier.pauseCardShared(scopes: PauseMotionScopes, card: PauseCard): Modifier {
    with(scopes.shared) {
        // The key comes only from the card's name, so the Overview card and its page must use the
        // same card for their bounds to match.
        val key = "pause-card-${card.name}"
        val motion = scopes.motion
        // Remembering by scopes keeps one BoundsTransform until the scopes object changes. During
        // the move the card is clipped to the theme's card shape.
        return this@pauseCardShared
            .sharedBounds(
                rememberSharedContentState(key),
                scopes.visibility,
                enter = fadeIn(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)),
                exit = fadeOut(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)),
                boundsTransform = remember(scopes) { scopes.pauseBoundsSpec() },
                resizeMode = SharedTransitionScope.ResizeMode.scaleToBounds(ContentScale.FillWidth, Alignment.Center),
                placeholderSize = SharedTransitionScope.PlaceholderSize.ContentSize,
                clipInOverlayDuringTransition = OverlayClip(LocalThemeTokens.current.shapes.card),
            )
    }
}
