package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/** A colour as lightness, chroma and hue. */
internal class Lch(
    val lightness: Double,
    val chroma: Double,
    val hue: Double,
)

/** [color] in CIE LCh(ab): lightness 0..100, chroma, hue in degrees 0..360. */
internal fun toLch(color: Color): Lch {
    val lab = color.convert(ColorSpaces.CieLab)
    val a = lab.component2().toDouble()
    val b = lab.component3().toDouble()
    val hue = Math.toDegrees(atan2(b, a)).let { if (it < 0.0) it + 360.0 else it }
    return Lch(lab.component1().toDouble(), hypot(a, b), hue)
}

/** The opaque sRGB colour for an LCh(ab) value; out-of-gamut values are clamped. */
internal fun lchToColor(lightness: Double, chroma: Double, hue: Double): Color {
    val rad = Math.toRadians(hue)
    val a = (chroma * cos(rad)).toFloat().coerceIn(-128f, 128f)
    val b = (chroma * sin(rad)).toFloat().coerceIn(-128f, 128f)
    return Color(lightness.toFloat().coerceIn(0f, 100f), a, b, 1f, ColorSpaces.CieLab).convert(ColorSpaces.Srgb)
}
