package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo

/** The window's measured width and height in dp (zero before the window is measured). */
@Composable
fun windowSizeDp(): Pair<Float, Float> {
    val size = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current.density
    return Pair(size.width / density, size.height / density)
}
