package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Tile corner shapes. Order matters: shapes from [Cookie4] on need a square tile, and the settings
 * labels are picked by ordinal.
 */
@Serializable(with = IconShapeSerializer::class)
enum class IconShape {
    Circle,
    RoundedSquare,
    Square,
    Squircle,
    Teardrop,
    Cookie4,
    Cookie6,
    Cookie9,
    Clover4,
    Clover8,
    Sunny;

    companion object {
        /** The shape with ordinal [id], or null for null or an unknown id. */
        fun fromId(id: Int?): IconShape? = id?.let { entries.getOrNull(it) }

        /** The shape named [name], or null when no shape has that name. */
        fun fromName(name: String): IconShape? = entries.firstOrNull { it.name == name }
    }
}
