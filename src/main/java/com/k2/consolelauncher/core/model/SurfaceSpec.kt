package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * A material applied to a panel. Every field is optional and defaults to null; an absent
 * field is left out of the serialized form.
 *
 *  - [fill]   the surface's own colour.
 *  - [alpha]  additional opacity.
 *  - [blur]   blur amount for the panel.
 *  - [border] border width.
 *  - [borderColor] explicit border colour override.
 *  - [shadow] shadow intensity.
 *  - [tint]   tint strength.
 *  - [image]  panel image path.
 *  - [elevation] drop-shadow elevation.
 *  - [shape]  corner shape.
 *  - [tintMode] how the panel is tinted.
 *  - [highlight] highlight colour.
 *  - [tintSource] where the tint colour comes from.
 *  - [tintColor] a manual tint colour.
 *  - [ink]    text colour override.
 *  - [gradient] gradient fill, see [GradientSpec].
 *  - [innerShadow] inset shadow, see [InnerShadowSpec].
 */
@Serializable
data class SurfaceSpec(
    val fill: String? = null,
    val alpha: Float? = null,
    val blur: Float? = null,
    val border: Float? = null,
    val borderColor: String? = null,
    val shadow: Float? = null,
    val tint: Float? = null,
    val image: String? = null,
    val elevation: Float? = null,
    val shape: ShapeRef? = null,
    val tintMode: String? = null,
    val highlight: String? = null,
    val tintSource: String? = null,
    val tintColor: String? = null,
    val ink: String? = null,
    val gradient: GradientSpec? = null,
    val innerShadow: InnerShadowSpec? = null,
)
