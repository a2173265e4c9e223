package com.k2.consolelauncher.pauseoverlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.delay

/**
 * The pause-overlay tutorial: a confirmation that reports itself confirmed after six seconds,
 * and the tutorial steps, both shown in an animated container.
 */
@Composable
internal fun OverlayTutorialConfirmation(
    onConfirmed: () -> Unit,
    modifier: Modifier,
) {
    // Keyed on Unit, so the timer starts once per entry into composition and is not restarted by
    // recomposition; leaving composition cancels it before onConfirmed runs.
    LaunchedEffect(Unit) {
        delay(6_000L)
        onConfirmed()
    }
    OverlayTutorialContainer(modifier) { ConfirmationContent() }
}

@Composable
internal fun OverlayTutorialSteps(
    steps: List<OverlayTutorialStep>,
    completed: List<OverlayTutorialStep>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = OverlayTutorialContainer(modifier) {
    TutorialContent(steps, onDismiss, completed)
}

/**
 * Shows [content] with a fade-and-scale enter transition, or without one when motion is reduced.
 */
@Composable
private fun OverlayTutorialContainer(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val motion = rememberClMotion()
    // Starts hidden and targets visible, so the enter transition runs on first composition.
    val shown = remember { MutableTransitionState(false).apply { targetState = true } }
    // With reduced motion the content appears at once, without fade or scale.
    val enter = if (motion.reduced) {
        EnterTransition.None
    } else {
        val speed = ClMotionSpeed.Default
        fadeIn(
            animationSpec = motion.spatialSpec(speed),
        ) + scaleIn(
            animationSpec = motion.effectsSpec(speed),
            initialScale = 0.92f,
        )
    }

    AnimatedVisibility(
        visibleState = shown,
        modifier = modifier,
        enter = enter,
        content = { content() },
    )
}
