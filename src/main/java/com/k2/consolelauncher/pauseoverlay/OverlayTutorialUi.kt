package com.k2.consolelauncher.pauseoverlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.pauseoverlay.TutorialTrigger
import com.k2.consolelauncher.core.model.PauseWay
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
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
    triggers: List<TutorialTrigger>,
    ways: List<PauseWay>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = OverlayTutorialContainer(modifier) {
    TutorialContent(triggers, onDismiss, ways)
}

/** The title, one line per trigger that opens the overlay, and the button that dismisses it. */
@Composable
private fun TutorialContent(
    triggers: List<TutorialTrigger>,
    onDismiss: () -> Unit,
    ways: List<PauseWay>,
) {
    val colors = LocalThemeTokens.current.colors
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.pauseoverlay_tutorial_title), color = colors.textPrimary)
        for (trigger in triggers) {
            // The controller line names the pause button when it is one of the ways to pause.
            val label = when (trigger) {
                TutorialTrigger.Controller -> stringResource(
                    if (ways.contains(PauseWay.PauseButton)) {
                        R.string.pauseoverlay_tutorial_controller_button
                    } else {
                        R.string.pauseoverlay_tutorial_controller
                    },
                )
                TutorialTrigger.Touch -> stringResource(R.string.pauseoverlay_tutorial_touch)
            }
            Text(label, color = colors.textSecondary)
        }
        TextButton(onClick = onDismiss, modifier = Modifier.padding(top = 4.dp)) {
            Text(stringResource(R.string.pauseoverlay_tutorial_dismiss))
        }
    }
}

/** Tells the user that the overlay they just opened is the pause menu over their game. */
@Composable
private fun ConfirmationContent() {
    Text(
        stringResource(R.string.pauseoverlay_tutorial_confirmed),
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        color = LocalThemeTokens.current.colors.textPrimary,
    )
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
