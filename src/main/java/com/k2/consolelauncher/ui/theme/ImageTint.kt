/*
 * Tints single ARGB pixels according to a ClTintMode and its parameters. Overlay mixes each colour
 * channel straight toward the tint. Monochrome, Duotone and Gradient are built by colorMatrix as a
 * 4×5 row-major colour matrix, with rows for R, G, B and A and a constant offset in the fifth
 * column; tintColor then applies that matrix channel by channel. isNoOp guards both paths, and
 * equality and hashing cover all five fields.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * How an image is tinted: a [ClTintMode] with that mode's parameters.
 */
@Immutable
class ImageTint(
    val mode: ClTintMode,
    /** Tint colour. */
    val color: Color = Color.Unspecified,
    /** Blend toward the full effect in 0..1. */
    val strength: Float = 0f,
    /** Shadows / highlights for [ClTintMode.Gradient]. */
    val fill: Color = Color.Unspecified,
    val highlight: Color = Color.Unspecified,
) {
    /** Tints one ARGB pixel. */
    fun tintColor(pixel: Int): Int {
        // A no-op tint returns the pixel unchanged before any channel is unpacked.
        if (isNoOp) return pixel
        // ushr keeps alpha in 0..255 even when the sign bit is set, as it is for any opaque pixel;
        // shr would make it negative.
        val a = pixel ushr 24
        val r = (pixel shr 16) and 0xFF
        val g = (pixel shr 8) and 0xFF
        val b = pixel and 0xFF

        // Overlay moves each colour channel toward the tint and keeps the alpha.
        if (mode == ClTintMode.Overlay) {
            // Example: with r = 100, color.red = 1 and strength 0.5, the result is 100 + (255 −
            // 100) × 0.5 = 177.5, which truncates to 177.
            val tr = tintChannel(r, color.red)
            val tg = tintChannel(g, color.green)
            val tb = tintChannel(b, color.blue)

            return (a shl 24) or (tr shl 16) or (tg shl 8) or tb
        }

        // Modes without a matrix branch fall through to the else case, get null and leave the
        // pixel unchanged.
        val m = colorMatrix() ?: return pixel
        // Row offsets 0, 5, 10 and 15 select the R, G, B and A rows, so the alpha row's result
        // goes into the top byte.
        return (applyMatrixChannel(m, r, g, b, a, 15) shl 24) or
                (applyMatrixChannel(m, r, g, b, a, 0) shl 16) or
                (applyMatrixChannel(m, r, g, b, a, 5) shl 8) or
                applyMatrixChannel(m, r, g, b, a, 10)
    }

    /** Moves the channel toward the tint channel by [strength]. */
    private fun tintChannel(channel: Int, driver: Float): Int {
        val base = channel.toFloat()
        val driverValue = 255f * driver
        val mixed = base + (driverValue - base) * strength
        return mixed.toInt().coerceIn(0, 255)
    }

    /**
     * Computes m[row]·r + m[row+1]·g + m[row+2]·b + m[row+3]·a + m[row+4], truncates it and clamps
     * it to 0..255. Offsets are therefore in 0..255 units.
     */
    private fun applyMatrixChannel(
        matrix: FloatArray,
        r: Int,
        g: Int,
        b: Int,
        a: Int,
        row: Int,
    ): Int {
        val rowStep = matrix[row] * r
        val g2 = matrix[row + 1] * g + rowStep
        val b2 = matrix[row + 2] * b + g2
        val a2 = matrix[row + 3] * a + b2
        val c = a2 + matrix[row + 4]
        return c.toInt().coerceIn(0, 255)
    }

    // Rec. 709 luminance weights.
    fun colorMatrix(): FloatArray? {
        if (isNoOp) return null
        return when (mode) {
            // Mixes luminance scaled by 0.55·strength with a fixed lift of the tint colour.
            // Example at strength 1 with color.red 1: white gives 0.55·255 + 0.45·255 = 255, and
            // black gives 114.75, which truncates to 114. Blacks are lifted toward the tint.
            ClTintMode.Monochrome -> {
                val r = 0.55f * strength
                val r2 = r * color.red
                val g = r * color.green
                val b = r * color.blue

                floatArrayOf(
                    (0.2126f * r2),
                    (0.7152f * r2),
                    (0.0722f * r2),
                    0f,
                    (255f * (1f - r)) * color.red,
                    (0.2126f * g),
                    (0.7152f * g),
                    (0.0722f * g),
                    0f,
                    255f * (1f - r) * color.green,
                    (0.2126f * b),
                    (0.7152f * b),
                    (0.0722f * b),
                    0f,
                    255f * (1f - r) * color.blue,
                    0f, 0f, 0f, 1f, 0f
                )
            }

            // Each factor blends the tint channel with 1 by strength, and there is no offset, so
            // black stays black. Example at strength 1 with color.green 0.5: white gives a green
            // of 127.
            ClTintMode.Duotone -> {
                val cr = color.red * strength + (1f - strength)
                val cg = color.green * strength + (1f - strength)
                val cb = color.blue * strength + (1f - strength)

                floatArrayOf(
                    (cr * 0.2126f),
                    (cr * 0.7152f),
                    (cr * 0.0722f),
                    0f,
                    0f,
                    (cg * 0.2126f),
                    (cg * 0.7152f),
                    (cg * 0.0722f),
                    0f,
                    0f,
                    (cb * 0.2126f),
                    (cb * 0.7152f),
                    (cb * 0.0722f),
                    0f,
                    0f,
                    0f, 0f, 0f, 1f, 0f
                )
            }

            // Maps luminance linearly from fill at 0 to highlight at 255, and the alpha row scales
            // the pixel's alpha by fill.alpha. Strength plays no part in this mode.
            ClTintMode.Gradient -> {
                val sr = (highlight.red - fill.red)
                val sg = (highlight.green - fill.green)
                val sb = (highlight.blue - fill.blue)

                floatArrayOf(
                    (sr * 0.2126f),
                    (sr * 0.7152f),
                    (sr * 0.0722f),
                    0f,
                    fill.red * 255f,
                    (sg * 0.2126f),
                    (sg * 0.7152f),
                    (sg * 0.0722f),
                    0f,
                    fill.green * 255f,
                    (sb * 0.2126f),
                    (sb * 0.7152f),
                    (sb * 0.0722f),
                    0f,
                    fill.blue * 255f,
                    0f, 0f, 0f, fill.alpha, 0f
                )
            }

            else -> null
        }
    }

    /**
     * None is always a no-op. Gradient is a no-op unless both of its colours are set, and every
     * other mode needs a set colour and a strength above 0.
     */
    val isNoOp: Boolean
        get() = when (mode) {
            ClTintMode.None -> true
            ClTintMode.Gradient ->
                fill == Color.Unspecified || highlight == Color.Unspecified

            else -> color == Color.Unspecified || strength <= 0f
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTint) return false

        if (mode != other.mode) return false
        if (color != other.color) return false
        // compareTo orders floats totally, so NaN equals NaN and −0f differs from 0f, which
        // matches Float.hashCode below.
        if (strength.compareTo(other.strength) != 0) return false
        if (fill != other.fill) return false
        if (highlight != other.highlight) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal tints hash alike.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + strength.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + highlight.hashCode()
        return result
    }

    override fun toString(): String {
        val a = color.toString()
        val b = fill.toString()
        val c = highlight.toString()
        return "ImageTint(mode=$mode, color=$a, strength=$strength, fill=$b, highlight=$c)"
    }

    companion object {
        /** Preset tint colours. */
        val palette = listOf(
            Color(0xFFE8DEF8),
            Color(0xFF381E72),
            Color(0xFFE53935),
            Color(0xFF1E5BE0)
        )
    }
}
