package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Shape

/**
 * THE SURFACE — how a panel composites over the backdrop.
 *
 * Each property is a separate control — the [image], [blur], [innerShadow],
 * [border] and [highlight] together make up a surface.
 * [innerShadow]==null means "omit that effect".
 */
data class ClSurface(
    val fill: Color,        // fill colour
    val alpha: Float,          // transparency
    val blur: Dp,         // backdrop blur radius
    val border: Dp,       // outline width
    val borderColor: Color,
    val shadow: Dp,       // drop-shadow depth
    val tint: Float = 0f,      // backdrop colour-correction wash
    val image: String? = null,      // image used as the fill texture, or null for a solid fill
    val ink: Color? = null,    // text/icon colour, or null
    val shape: Shape? = null,
    val tintMode: ClTintMode = ClTintMode.None,    // HOW to colour the surface
    // Where the tint colour comes from.
    val tintSource: ClTintSource = ClTintSource.Wallpaper,
    // Custom tint colour, or null.
    val tintColor: Color? = null,
    val highlight: Color = Color.Unspecified, // highlight colour
    val gradient: ClGradient? = null,              // a gradient, or null for a flat [fill]
    val innerShadow: ClInnerShadow? = null,        // inset light/shadow, or null
)
