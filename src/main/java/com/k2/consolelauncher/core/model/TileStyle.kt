package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Layout for one screen's tiles: [size], the bottom [cornerShape] and whether
 * the tile fill is drawn ([showBackground]).
 */
@Serializable
data class TileStyle(
    val size: Float = 0.5f,
    @Serializable(with = IconShapeSerializer::class)
    val cornerShape: IconShape = IconShape.RoundedSquare,
    val showBackground: Boolean = false,
)
