/*
 * Draws the startup screen from a StartupUiState and turns any key press or tap into a continue
 * request. StartupScreenContent picks one layer: a blank background until the state is ready, then
 * either a loading layout or the startup wallpaper. The loading layout holds the badge, a spinner
 * with the message, status labels and an animated progress bar. A continue hint can sit on top of
 * either layer. Both the key and click handlers check state.canContinue themselves, so callers
 * pass plain callbacks. Focus is requested on first composition so key events reach the root box.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.deviceIconRes
import com.k2.consolelauncher.core.presentation.components.ScreenWallpaper
import com.k2.consolelauncher.core.presentation.components.ThemedAppIcon
import com.k2.consolelauncher.core.presentation.components.rememberThemedIcon
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * The BoxScope receiver lets the column pin itself to the bottom-end corner of whichever Box calls
 * it. Both labels are drawn at 60% alpha.
 */
@Composable
fun BoxScope.StartupStatusLabels(deviceName: String, ram: Int) {
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(R.string.startup_model_value, deviceName),
            modifier = Modifier.alpha(0.6f),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
        // The ram value goes into the format string as a plain Int, so any unit shown comes from
        // the string resource.
        Text(
            text = stringResource(R.string.startup_ram_value, ram),
            modifier = Modifier.alpha(0.6f),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Shows the themed app icon and, beside it, a small device-type icon that fades and expands in or
 * out as the type changes.
 */
@Composable
fun DeviceTypeBadge(type: DeviceType.Type?) {
    val motion = rememberClMotion()

    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedAppIcon(
            drawable = rememberThemedIcon(),
            size = 96.dp,
            contentDescription = stringResource(R.string.startup_icon_description),
        )
        // This is null whenever type is null, which keeps the device icon hidden.
        val iconRes = type?.deviceIconRes()
        val speed = ClMotionSpeed.Default
        AnimatedVisibility(
            visible = iconRes != null,
            enter = fadeIn(animationSpec = motion.effectsSpec(speed)) +
                expandVertically(animationSpec = motion.spatialSpec(speed)),
            exit = fadeOut(animationSpec = motion.effectsSpec(speed)) +
                shrinkVertically(animationSpec = motion.spatialSpec(speed)),
        ) {
            // During the exit animation AnimatedVisibility still composes this block, but iconRes
            // is already null, so nothing is drawn while it shrinks.
            iconRes?.let { resId ->
                Icon(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f),
                )
            }
        }
    }
}

/**
 * Fills the parent and crops the startup wallpaper. onClick is passed through unchanged, and
 * StartupScreenContent passes null when state.wallpaperClickable is false.
 */
@Composable
fun StartupWallpaper(wallpaperEnabled: Boolean, onClick: (() -> Unit)?) {
    ScreenWallpaper(
        ScreenWallpaperTarget.Startup,
        Modifier.fillMaxSize(),
        ContentScale.Crop,
        wallpaperEnabled,
        onClick,
    )
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun StartupScreenContent(
    state: StartupUiState,
    onContinue: () -> Unit,
    onWallpaperClick: () -> Unit,
    deviceName: String,
    ram: Int,
    modifier: Modifier = Modifier,
) {
    // It is remembered so the same requester stays attached to the root box across recompositions.
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once each time the screen enters composition. runCatching absorbs the
    // IllegalStateException that requestFocus throws if the requester is not yet attached.
    LaunchedEffect(Unit) {
        runCatching { focusRequester.requestFocus() }
    }

    // The whole screen is the continue target: any key press or a tap.
    Box(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && state.canContinue) {
                    // Only KeyDown triggers a continue, so a single press fires once rather than
                    // again on KeyUp. Returning true consumes the event.
                    onContinue()
                    true
                } else {
                    // Returning false leaves the key unconsumed while continuing is not allowed,
                    // or on key-up.
                    false
                }
            }
            .focusable()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // The tap has no ripple indication and uses the same canContinue gate as key
                // presses.
                if (state.canContinue) onContinue()
            },
    ) {
        // A plain background is all that is drawn until the state is ready, so no partial layout
        // appears.
        if (!state.isReady) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            )
        } else if (!state.showWallpaper) {
            // The loading layout shows only when the state is ready and the wallpaper is off.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DeviceTypeBadge(state.deviceType)
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LoadingIndicator(modifier = Modifier.size(32.dp))
                        Text(
                            text = state.message,
                            color = MaterialTheme.colorScheme.onSurface,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }
                }
                // This is aligned to the bottom-end of this inner Box through its BoxScope
                // receiver.
                StartupStatusLabels(deviceName, ram)
                val motion = rememberClMotion()
                // This smooths jumps in state.progress. For example, a change from 0.2 to 0.6
                // animates across the bar instead of snapping.
                val progress by animateFloatAsState(
                    targetValue = state.progress,
                    animationSpec = motion.effectsSpec(ClMotionSpeed.Default),
                    label = "startupProgress",
                )
                // Passing a lambda defers the read of the animated value, so each animation frame
                // does not recompose this scope.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(4.dp),
                )
            }
        }
        // This check is independent of isReady. With showWallpaper true, the wallpaper is drawn
        // over the blank background even before the state is ready.
        if (state.showWallpaper) {
            StartupWallpaper(
                state.wallpaperEnabled,
                if (state.wallpaperClickable) onWallpaperClick else null,
            )
        }
        // The hint is composed last, so it sits above the wallpaper or the loading layout.
        if (state.showContinueHint) {
            ControlSurfaceBackground(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
            )
        }
    }
}

/**
 * This is a rounded chip with the continue hint text. Its colour is the dim scrim blended over the
 * Control surface fill.
 */
@Composable
fun ControlSurfaceBackground(modifier: Modifier) {
    val controlColor = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Control).fill
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        color = ClTheme.tokens.scrims.dim.compositeOver(controlColor),
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        Text(
            text = stringResource(R.string.startup_continue_hint),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
