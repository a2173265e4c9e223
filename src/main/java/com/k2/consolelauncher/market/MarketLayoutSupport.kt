/*
 * Holds the shared hint-state local and the screen-size helpers that the market UI uses to choose
 * its insets and layouts.
 */
package com.k2.consolelauncher.market

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.LocalClLayout

val LocalMarketHints = staticCompositionLocalOf { MarketHints() }

@Composable
fun isCompactWidth(): Boolean = LocalConfiguration.current.screenWidthDp < 480

// Wide but short screens, e.g. a phone held sideways.
@Composable
fun isLandscape(): Boolean {
    val configuration = LocalConfiguration.current
    // For example, 800x400dp counts as landscape, but 1280x800dp does not, because its height
    // reaches 600dp.
    return configuration.screenWidthDp > configuration.screenHeightDp && configuration.screenHeightDp < 600
}

@Composable
fun horizontalPadding(): Dp {
    val barEnd = LocalClLayout.current.barEnd
    return if (isCompactWidth()) {
        // On compact width the bar inset is capped, so a barEnd of 32dp gives 20dp and a barEnd of
        // 12dp stays 12dp.
        minOf(20.dp, barEnd)
    } else {
        barEnd
    }
}

@Composable
fun verticalPadding(): Dp {
    val barStart = LocalClLayout.current.barStart
    return if (isCompactWidth()) {
        minOf(20.dp, barStart)
    } else {
        barStart
    }
}
