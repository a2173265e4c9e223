/*
 * Holds one serializable ScreenConfig each for home, drawer and folder; home keeps the 0.5 size
 * default, drawer uses AppDrawer at 0.4, folder uses Tile at 0.6.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ScreenSettings(
    val home: ScreenConfig = ScreenConfig(
        iconType = ShortcutViewType.Tile
    ),
    val drawer: ScreenConfig = ScreenConfig(
        iconType = ShortcutViewType.AppDrawer,
        iconSizeModifier = 0.4f
    ),
    val folder: ScreenConfig = ScreenConfig(
        iconType = ShortcutViewType.Tile,
        iconSizeModifier = 0.6f
    )
)
