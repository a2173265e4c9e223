@file:JvmName("ColorSchemePolarityKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance

/**
 * Derives a primary / on-primary color pair from [pp], or `null` when [p] does not rank above [g].
 * The on-primary color falls back to [contrastingColor] when it misses a 4.5:1 contrast.
 */
internal fun polarityScheme(pp: Color, p: Color, g: Color): Pair<Color, Color>? {
    // Ties also return null: p must rank strictly above g.
    if (p.luminance() <= g.luminance()) return null
    val primary = lerp(pp, Color.Black, 0.60f)
    val edge = lerp(pp, Color.White, 0.55f)
    // The 4.5:1 threshold is the WCAG AA minimum for normal text.
    val onPrimary = if (contrastRatio(edge, primary) >= 4.5) edge else contrastingColor(primary)
    return Pair(primary, onPrimary)
}
