@file:JvmName("CustomThemeSeedsKt")

package com.k2.consolelauncher.ui.theme

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Seed colours derived from the custom theme's primary colour, in HSV as the theme builder works:
 * the secondary keeps the primary's hue at half its saturation, the tertiary turns the hue by 60
 * degrees.
 */
fun deriveSecondaryColor(primary: Color): Color = withHsv(primary) { it[1] = it[1] * 0.5f }

fun deriveTertiaryColor(primary: Color): Color = withHsv(primary) { it[0] = (it[0] + 60f) % 360f }

private fun withHsv(color: Color, change: (FloatArray) -> Unit): Color {
    val hsv = FloatArray(3)
    AndroidColor.colorToHSV(color.toArgb(), hsv)
    change(hsv)
    return Color(AndroidColor.HSVToColor(hsv))
}
