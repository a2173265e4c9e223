/*
 * Gradient settings and stops, turned into a Compose Brush through GradientBrush.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Brush

data class ClGradient(
    val radial: Boolean,
    val angle: Float,
    val stops: List<ClGradientStop>,
) {
    fun toBrush(): Brush = GradientBrush(this)
}
