package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Defaults let older or partial saved data still deserialize, since any missing field takes its
 * value here. The shape uses a custom serializer.
 */
@Serializable
data class ScreenConfig(
    val iconType: ShortcutViewType = ShortcutViewType.Tile,
    val iconSizeModifier: Float = 0.5f,
    @Serializable(with = IconShapeSerializer::class)
    val iconShape: IconShape = IconShape.RoundedSquare,
    val showShortcutBackgroundColor: Boolean = false
) {
    // Shapes from Cookie4 onward are only used when the view type's aspect ratio is 1.
    fun resolveShape(): IconShape {
        val typeShape = iconType.aspectRatio
        // Relies on IconShape ordering, so reordering its entries changes which shapes fall back
        // to RoundedSquare.
        return if (iconShape >= IconShape.Cookie4 && typeShape != 1f) IconShape.RoundedSquare else iconShape
    }
}
