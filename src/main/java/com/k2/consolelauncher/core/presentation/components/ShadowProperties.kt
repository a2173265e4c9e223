/*
 * Holds shadow drawing settings. Per-axis blur defaults to blurRadius, and alpha defaults to the
 * color's own alpha.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.Color

data class ShadowProperties(
    val color: Color,
    val blurRadius: Float,
    val blurRadiusX: Float = blurRadius,
    val blurRadiusY: Float = blurRadius,
    val alpha: Float = color.alpha
)
