package com.k2.consolelauncher.ui.theme

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Brush for a [ClGradient]: a linear gradient at [ClGradient.angle], or, for [ClGradient.radial],
 * a radial one from the centre of the drawn area out to its corners. The linear gradient spans the
 * drawn area's extent along the angle, so any angle still runs corner to corner on a non-square
 * area.
 */
internal class GradientBrush(private val gradient: ClGradient) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        val stops = gradient.stops
        val colors = stops.map { it.color }
        val positions = stops.map { it.position }
        // An empty area still gets a valid shader, with the stops laid along a one-pixel line.
        if (size.width <= 0f || size.height <= 0f) {
            return LinearGradientShader(Offset.Zero, Offset(1f, 0f), colors, positions)
        }
        if (gradient.radial) {
            return RadialGradientShader(
                center = Offset(size.width / 2f, size.height / 2f),
                radius = hypot(size.width.toDouble(), size.height.toDouble())
                    .toFloat() / 2f,
                colors = colors,
                colorStops = positions,
            )
        }
        val theta = Math.toRadians(gradient.angle.toDouble())
        val ex = cos(theta).toFloat()
        val ey = sin(theta).toFloat()
        // Half the projection of the area onto the gradient direction; for 200×100 at 0° it is
        // 100, so from and to sit on the left and right edges.
        val span = (abs(size.width * ex) + abs(size.height * ey)) / 2f
        val center = Offset(size.width / 2f, size.height / 2f)
        return LinearGradientShader(
            from = Offset(center.x - ex * span, center.y - ey * span),
            to = Offset(center.x + ex * span, center.y + ey * span),
            colors = colors,
            colorStops = positions,
        )
    }

    /**
     * Equality by gradient lets Compose skip redrawing when an equal brush is passed again.
     */
    override fun equals(other: Any?): Boolean =
        other is GradientBrush && other.gradient == gradient

    override fun hashCode(): Int = gradient.hashCode()
}
