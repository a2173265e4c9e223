/*
 * Serializable display settings for three screens, each defaulting to a ScreenConfig with a preset
 * view type.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType
import kotlinx.serialization.Serializable

@Serializable
data class ScreenSettings(
    val home: ScreenConfig = ScreenConfig(
        viewType = ShortcutViewType.Tile,
    ),
    val drawer: ScreenConfig = ScreenConfig(
        viewType = ShortcutViewType.AppDrawer,
    ),
    val folder: ScreenConfig = ScreenConfig(
        viewType = ShortcutViewType.AppDrawer,
    ),
)
