package com.k2.consolelauncher.play.presentation

import androidx.compose.ui.unit.IntSize
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Fits a logo of [logoSize] into [widthPx]×[heightPx], keeping its aspect
 * ratio and scaling it up at most 2×.
 *
 * @return The fitted size, or the full bounds when [logoSize] is missing or empty.
 */
internal fun fitLogoSize(logoSize: IntSize?, widthPx: Int, heightPx: Int): IntSize {
    if (logoSize != null) {
        val width = logoSize.width
        if (width > 0) {
            val height = logoSize.height
            if (height > 0) {
                // Example: a 100×50 logo in 160×80 gives scale min(1.6, 1.6, 2) = 1.6, so 160×80;
                // a 20×10 logo caps at 2, so 40×20.
                val fitScale = min(widthPx / width.toFloat(), min(heightPx / height.toFloat(), 2f))
                return IntSize((width * fitScale).roundToInt(), (height * fitScale).roundToInt())
            }
        }
    }
    // Missing or non-positive dimensions fill the whole bounds.
    return IntSize(widthPx, heightPx)
}
