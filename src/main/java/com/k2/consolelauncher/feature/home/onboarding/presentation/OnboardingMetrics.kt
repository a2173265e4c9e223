/*
 * Holds the Dp sizes an onboarding layout uses, together with its mode and a flag for short
 * portrait screens.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.ui.unit.Dp

internal data class OnboardingMetrics(
    val mode: OnboardingLayoutMode,
    val textColumn: Dp,
    val columnGap: Dp,
    val paddingStart: Dp,
    val paddingTop: Dp,
    val paddingEnd: Dp,
    val paddingBottom: Dp,
    val buttonHeight: Dp,
    val markSize: Dp,
    val centerMarkSize: Dp,
    val thumbnailHeight: Dp,
    val rowMinHeight: Dp,
    val logoSize: Dp,
    /** True for portrait layouts on short screens. */
    val shortStack: Boolean = false,
) {
    /**
     * Derived from mode alone, so a copy that keeps mode Portrait stays portrait whatever sizes it
     * overrides.
     */
    val isPortrait: Boolean
        get() = mode == OnboardingLayoutMode.Portrait
}
