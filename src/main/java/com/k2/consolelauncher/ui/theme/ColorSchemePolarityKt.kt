@file:JvmName("ColorSchemePolarityKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance

/**
 * Derives a primary / on-primary color pair from [accent], or `null` when [container] does not
 * rank above [onContainer].
 * The on-primary color falls back to [contrastingColor] when it misses a 4.5:1 contrast.
 */
internal fun polarityScheme(accent: Color, container: Color, onContainer: Color): Pair<Color, Color>? {
    // Ties also return null: container must rank strictly above onContainer.
    if (container.luminance() <= onContainer.luminance()) return null
    val primary = lerp(accent, Color.Black, 0.60f)
    val edge = lerp(accent, Color.White, 0.55f)
    // The 4.5:1 threshold is the WCAG AA minimum for normal text.
    val onPrimary = if (contrastRatio(edge, primary) >= 4.5) edge else contrastingColor(primary)
    return Pair(primary, onPrimary)
}
