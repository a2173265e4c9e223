/*
 * Wraps secondary-display content in a full-size box and, while dimming is both enabled and
 * active, lays a touch layer over it that is driven by a remembered controller. The controller's
 * dim flow is collected as Compose state: when dimmed, a scrim in the theme's dim colour covers
 * the content and takes taps; otherwise a clear layer watches presses in the Initial pass. Each
 * touch, while dimming is requested, moves the controller's wake deadline forward by
 * wakeDurationMs and bumps touchTick, which restarts the effect that waits for that deadline and
 * then re-evaluates the dim state.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.ui.theme.ClTheme
import kotlinx.coroutines.delay

/**
 * Dims and guards the secondary display after a short idle window.
 */
@Composable
fun DimmableSecondaryDisplay(
    enabled: Boolean,
    active: Boolean,
    modifier: Modifier = Modifier,
    wakeDurationMs: Long = 10_000,
    content: @Composable () -> Unit,
) {
    // Remembered without keys, so a later change to wakeDurationMs does not reach an existing
    // controller.
    val controller = remember { SecondaryDisplayDimController(wakeDurationMs) }
    val shouldDim = enabled && active
    val dimmed by controller.dimFlow.collectAsState()
    val dimScrim = ClTheme.tokens.scrims.dim

    LaunchedEffect(shouldDim) {
        controller.dimRequested = shouldDim
        if (!shouldDim) {
            // Clearing the deadline keeps an old touch's wake window from carrying over when
            // dimming is turned back on.
            controller.wakeDeadline = null
        }
        controller.updateDimState()
    }

    var touchTick by remember { mutableIntStateOf(0) }

    // Re-checks the dim state once the current wake deadline has passed.
    LaunchedEffect(touchTick, shouldDim) {
        val wake = controller.wakeDeadline
        if (wake != null) {
            // With the default 10_000 ms, a press at time t sets the deadline to t + 10_000, so
            // the wait lasts about 10 s; a deadline already passed gives delayMs <= 0 and no wait
            // or re-check.
            val delayMs = wake - controller.now()
            if (delayMs > 0) {
                delay(delayMs)
                controller.updateDimState()
            }
        }
    }

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        content()
        if (shouldDim) {
            if (!dimmed) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .pointerInput(Unit) {
                            awaitPointerEventScope {
                                while (true) {
                                    // Reads each event without consuming it, so the press itself
                                    // is left alone while the wake deadline is refreshed.
                                    val event = awaitPointerEvent(PointerEventPass.Initial)
                                    if (event.type == PointerEventType.Press) {
                                        if (controller.dimRequested) {
                                            controller.wakeDeadline =
                                                controller.now() + controller.wakeDurationMs
                                            controller.updateDimState()
                                        }
                                        // Bumped on every press, even when dimming is not
                                        // requested, which cancels and restarts the deadline wait
                                        // effect.
                                        touchTick++
                                    }
                                }
                            }
                        },
                )
            } else {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(dimScrim, RectangleShape)
                        .testTag("secondary-display-dim")
                        .pointerInput(Unit) {
                            detectTapGestures {
                                if (controller.dimRequested) {
                                    controller.wakeDeadline =
                                        controller.now() + controller.wakeDurationMs
                                    controller.updateDimState()
                                }
                                touchTick++
                            }
                        },
                )
            }
        }
    }
}
