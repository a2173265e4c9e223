package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import androidx.compose.ui.unit.dp
import kotlin.math.round

/** Lounge layout metrics, with the bar laid out through [barLayout]. */
data class LoungeMetrics(
    val edge: Dp,
    val barTop: Dp,
    val barControl: Dp,
    val barIcon: Dp,
    val cardHeight: Dp,
    val rowGap: Dp,
    val logoHeight: Dp,
    val logoWidth: Dp,
    val heroTop: Dp,
    val heroBottom: Dp,
    val buttonHeight: Dp,
    val buttonIcon: Dp,
    val dotsGap: Dp,
    val heroBand: Dp,
    val rowsBand: Dp,
    val friendAvatar: Dp,
    val label: Dp,
    val barLayout: ClLayout,
) {
    /** [barControl] plus the focus expansion on both sides. */
    fun focusedBarControlSize(): Dp = barControl + (2f * ClFocusTokens.scaledSize(barControl.value)).dp
}

/**
 * Rounded to a whole number of dp: 12.2 at scale 3 is 36.6, giving 37.dp.
 */
internal fun scaledDp(dp: Float, scale: Int): Dp = round(dp * scale).dp
