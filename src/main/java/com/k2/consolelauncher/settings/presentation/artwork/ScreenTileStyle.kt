package com.k2.consolelauncher.settings.presentation.artwork

import com.k2.consolelauncher.core.model.IconShape

/**
 * Per-screen UI model for the tile-style section: one [TileStyleRow] per field
 * plus whether the background row is shown.
 */
data class ScreenTileStyle (
    val size: TileStyleRow<Float?>,
    val corner: TileStyleRow<IconShape>,
    val background: TileStyleRow<Boolean?>,
    val backgroundVisible: Boolean,
)
