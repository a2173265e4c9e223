/*
 * Serializable display options for shortcut icons, each with a default that stored data can omit;
 * the icon shape is encoded through IconShapeSerializer instead of the generated one.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import kotlinx.serialization.Serializable

@Serializable
data class ScreenConfig(
    val iconType: ShortcutViewType = ShortcutViewType.Tile,
    val iconSizeModifier: Float = 0.5f,
    @Serializable(with = IconShapeSerializer::class)
    val iconShape: IconShape = IconShape.RoundedSquare,
    val showShortcutBackgroundColor: Boolean = false,
    val showFocusHighlight: Boolean = true,
)
