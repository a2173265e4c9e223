/*
 * Computes the ratio of the lighter to the darker relative luminance, each offset by 0.05.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

// WCAG contrast ratio (1..21) between two colors.
fun contrastRatio(
    a: Color,
    b: Color,
): Double {
    val la = a.luminance().toDouble()
    val lb = b.luminance().toDouble()
    val lighter = maxOf(la, lb)
    val darker = minOf(la, lb)
    // White over black gives 1.05 / 0.05 = 21.
    return (lighter + 0.05) / (darker + 0.05)
}
