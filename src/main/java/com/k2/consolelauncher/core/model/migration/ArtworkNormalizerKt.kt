/*
 * Copies each legacy screen config onto the matching artwork section, replacing only its tile
 * shape and style.
 */
package com.k2.consolelauncher.core.model.migration

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ScreenSettings
import com.k2.consolelauncher.core.model.TileStyle

/**
 * For home, drawer and folder, iconType becomes tileShape, and the size modifier, icon shape and
 * background flag are passed positionally to TileStyle, so they rely on its parameter order; art
 * and artFilter are kept from settings.
 */
fun applyScreenSettings(
    settings: ArtworkSettings,
    screens: ScreenSettings,
): ArtworkSettings = settings.copy(
    home = settings.home.copy(
        tileShape = screens.home.iconType,
        style = TileStyle(
            screens.home.iconSizeModifier,
            screens.home.iconShape,
            screens.home.showShortcutBackgroundColor,
        ),
    ),
    drawer = settings.drawer.copy(
        tileShape = screens.drawer.iconType,
        style = TileStyle(
            screens.drawer.iconSizeModifier,
            screens.drawer.iconShape,
            screens.drawer.showShortcutBackgroundColor,
        ),
    ),
    folder = settings.folder.copy(
        tileShape = screens.folder.iconType,
        style = TileStyle(
            screens.folder.iconSizeModifier,
            screens.folder.iconShape,
            screens.folder.showShortcutBackgroundColor,
        ),
    ),
)
