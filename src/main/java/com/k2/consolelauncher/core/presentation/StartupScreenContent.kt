/*
 * Draws the launcher's startup screen from a StartupUiState by stacking layers in one Box. Until
 * loading completes, it shows a plain tinted background. After that, it shows either the built-in
 * splash or, when custom startup media is set, a full-screen wallpaper. The built-in splash has
 * the logo, an animated device badge, progress text, a footer and an indeterminate progress bar.
 * The caller owns all state: the screen only reports skips through onSkipAnimation, and it hands
 * onAnimationLoopComplete to the wallpaper as its click callback when state.shouldWait is set.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.composables.icons.lucide.FastForward
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Plus
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.tint
import com.k2.consolelauncher.core.presentation.components.ScreenWallpaperBackground
import com.k2.consolelauncher.settings.data.DeviceType
import com.k2.consolelauncher.settings.data.ScreenWallpaperTarget
import com.k2.consolelauncher.ui.theme.Dimensions
import com.k2.consolelauncher.ui.theme.percentOfScreen

/**
 * Full-screen, cropped startup wallpaper. StartupScreen passes state.loop as enabled, and passes
 * either onAnimationLoopComplete or null as onClick.
 */
@Composable
private fun StartupWallpaper(
    enabled: Boolean,
    onClick: (() -> Unit)?,
) {
    ScreenWallpaperBackground(
        target = ScreenWallpaperTarget.Startup,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
private fun BoxScope.Footer() {
    // Pinned to the bottom-end corner with its lines right-aligned. The skip button uses the same
    // corner and padding and is composed later, so it draws over this column when shown.
    Column(
        modifier =
            Modifier
                .align(Alignment.BottomEnd)
                .padding(Dimensions.edgePadding),
        horizontalAlignment = Alignment.End,
    ) {
        // Both metadata lines use percentOfScreen(3) text at 50% alpha, while the last line uses
        // percentOfScreen(4), bold and fully opaque.
        Text(
            text = stringResource(R.string.startup_version, "v2.0.0-beta.7.8"),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = percentOfScreen(3).sp,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.alpha(0.5f),
        )

        Text(
            text = stringResource(R.string.startup_year, 2023),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = percentOfScreen(3).sp,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.alpha(0.5f),
        )
        Text(
            text = stringResource(R.string.summer_dev_testing),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = percentOfScreen(4).sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Centers the logo, pushed down by topPadding, and adds the device badge to its right once
 * deviceType has a drawable. The row is 18% of the parent's height, and each image fills that
 * height.
 */
@Composable
private fun BoxScope.DeviceTypeIndicator(
    topPadding: Dp,
    deviceType: DeviceType.Type?,
) {
    // Your Logo (Fixed position)
    Row(
        modifier =
            Modifier
                .fillMaxHeight(.18f)
                .align(Alignment.Center)
                .offset(y = topPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint filter recolors the logo to the theme's primary color and keeps its shape
        // through the image's alpha.
        Image(
            painter = painterResource(id = R.drawable.console_launcher),
            contentDescription = "Console Launcher",
            modifier = Modifier.fillMaxHeight(1f),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )

        // Animate the maximum width and the alpha of the device badge
        val widthDp by
            animateDpAsState(
                targetValue =
                    when (deviceType?.resId) {
                        // A null resId targets 0dp, so the badge row is constrained to zero width.
                        // Any drawable targets 1000dp, so the width cap grows over 2000 ms and
                        // widens the badge row as it rises.
                        null -> 0.dp
                        else -> 1000.dp
                    },
                animationSpec = tween(durationMillis = 2000),
            )
        val alpha by
            animateFloatAsState(
                targetValue =
                    when (deviceType?.resId) {
                        // Alpha uses the same 2000 ms timing, so the badge fades in while its
                        // width cap grows.
                        null -> 0f
                        else -> 1f
                    },
                animationSpec = tween(durationMillis = 2000),
            )
        // The badge row is composed only when deviceType has a drawable. The animated values start
        // at their first targets, so if a drawable is already present on first composition they
        // begin at 1000dp and 1f with no transition.
        deviceType?.resId?.let { resId ->
            Row(
                modifier =
                    Modifier
                        .widthIn(max = widthDp)
                        .alpha(alpha),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A zero-width first child makes spacedBy add an itemSpacing gap before the plus
                // icon. With spacer, icon and image there are two gaps, one separating the logo
                // from the icon and one between the icon and the device image.
                Spacer(Modifier.width(0.dp))
                Icon(
                    imageVector = Lucide.Plus,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(0.5f),
                    tint = MaterialTheme.colorScheme.onBackground,
                )

                // The device image scales to the full row height with FillHeight, and the device
                // type's name serves as its content description.
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = deviceType.name,
                    modifier = Modifier.fillMaxHeight(1f),
                    contentScale = ContentScale.FillHeight,
                )
            }
        }
    }
}

@Composable
fun StartupScreen(
    state: StartupUiState,
    onSkipAnimation: () -> Unit,
    onAnimationLoopComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val hasCustomMedia: Boolean = state.hasCustomStartup
    // Shared by the logo offset and the progress bar height
    val indicatorHeight = percentOfScreen(1.25).heightDp

    // Children draw in declaration order, so the wallpaper and the skip button, composed later,
    // sit on top of the splash or the blank background.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // This covers the loading phase regardless of custom media. If hasCustomStartup is also
        // true, the wallpaper below is composed too and draws over this box.
        if (!state.loadingComplete) {
            // Show a blank background while loading
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background.tint()),
            )
        } else if (!hasCustomMedia) {
            // Use built-in animation
            Column(
                modifier =
                    Modifier
                        .focusable()
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background.tint()),
            ) {
                // weight(1f) gives this box all the column height left after the progress bar,
                // whose height is fixed at indicatorHeight.
                Box(
                    modifier =
                        Modifier
                            .padding(percentOfScreen(2).widthDp)
                            .weight(1f)
                            .fillMaxWidth(),
                ) {
                    DeviceTypeIndicator(indicatorHeight, state.deviceType)

                    // Progress text sits bottom-left at 70% opacity, opposite the footer in the
                    // bottom-right corner.
                    Text(
                        text = state.progressText,
                        modifier =
                            Modifier
                                .align(Alignment.BottomStart)
                                .alpha(0.7f)
                                .padding(Dimensions.contentPadding),
                        color = MaterialTheme.colorScheme.inverseSurface,
                        fontSize = percentOfScreen(4).sp,
                        style = MaterialTheme.typography.titleSmall,
                    )

                    Footer()
                }
                // No progress value is passed, so the bar runs in indeterminate mode.
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth().height(indicatorHeight),
                )
            }
        }

        // Checked separately from loadingComplete, so custom media is shown as soon as
        // hasCustomStartup is true, even before loading finishes.
        if (hasCustomMedia) {
            // play media
            StartupWallpaper(state.loop, if (state.shouldWait) onAnimationLoopComplete else null)
        }

        // Skip button
        if (state.showSkipButton) {
            // Visibility depends only on state.showSkipButton, and a tap reports straight to
            // onSkipAnimation without changing any local state.
            FloatingActionButton(
                onClick = onSkipAnimation,
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .focusIndication()
                        .padding(Dimensions.edgePadding),
                containerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ) {
                Icon(
                    imageVector = Lucide.FastForward,
                    contentDescription = "Skip Animation",
                )
            }
        }
    }
}
