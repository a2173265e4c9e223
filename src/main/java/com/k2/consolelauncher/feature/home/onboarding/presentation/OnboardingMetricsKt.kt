/*
 * Maps the available screen size to one of three fixed onboarding size sets. Small and portrait
 * are copies of the standard set, and short portrait screens get a further tightened copy. The
 * tests in metricsForSize run in order, so the portrait test wins over the small one.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val standardMetrics = OnboardingMetrics(
    mode = OnboardingLayoutMode.Standard,
    textColumn = 280.dp,
    columnGap = 40.dp,
    paddingStart = 36.dp,
    paddingTop = 28.dp,
    paddingEnd = 36.dp,
    paddingBottom = 28.dp,
    buttonHeight = 52.dp,
    markSize = 56.dp,
    centerMarkSize = 88.dp,
    thumbnailHeight = 64.dp,
    rowMinHeight = 52.dp,
    logoSize = 160.dp,
)

/**
 * Overrides every size from the standard set, keeping only the default shortStack of false.
 */
private val smallMetrics = standardMetrics.copy(
    mode = OnboardingLayoutMode.Small,
    textColumn = 220.dp,
    columnGap = 24.dp,
    paddingStart = 24.dp,
    paddingTop = 20.dp,
    paddingEnd = 24.dp,
    paddingBottom = 20.dp,
    buttonHeight = 44.dp,
    markSize = 48.dp,
    centerMarkSize = 72.dp,
    thumbnailHeight = 44.dp,
    rowMinHeight = 44.dp,
    logoSize = 112.dp,
)

/**
 * A textColumn of 0.dp marks the stacked layout. Button and mark sizes stay at the standard 52, 56
 * and 88 dp.
 */
private val portraitMetrics = standardMetrics.copy(
    mode = OnboardingLayoutMode.Portrait,
    textColumn = 0.dp,
    columnGap = 24.dp,
    paddingStart = 24.dp,
    paddingTop = 40.dp,
    paddingEnd = 24.dp,
    paddingBottom = 24.dp,
    thumbnailHeight = 72.dp,
    rowMinHeight = 56.dp,
    logoSize = 96.dp,
)

internal fun metricsForSize(width: Dp, height: Dp): OnboardingMetrics =
    when {
        // Taller-than-wide screens, and narrow landscape ones under 560 dp wide, both count as
        // portrait. For example, 360x800 gets portraitMetrics, while 540x300 falls here and then
        // into the short-stack case.
        height > width || width < 560.dp -> {
            if (height < 600.dp) {
                // Short portrait screens use tighter spacing.
                portraitMetrics.copy(
                    paddingTop = 16.dp,
                    paddingBottom = 16.dp,
                    buttonHeight = 44.dp,
                    thumbnailHeight = 28.dp,
                    rowMinHeight = 48.dp,
                    shortStack = true,
                )
            } else {
                // Returned as is, so all portrait screens at least 600 dp tall share one instance.
                portraitMetrics
            }
        }

        // Reached only when the screen is at least 560 dp wide and not taller than wide. For
        // example, 700x400 gives small metrics, and 1280x720 gives standard metrics.
        width < 760.dp || height < 420.dp -> smallMetrics
        else -> standardMetrics
    }
