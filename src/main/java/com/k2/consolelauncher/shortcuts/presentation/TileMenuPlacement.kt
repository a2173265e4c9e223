package com.k2.consolelauncher.shortcuts.presentation

import unnamed.t24

/**
 * Pairs where the tile menu is drawn with the side of the tile it opens on.
 */
data class TileMenuPlacement(
    val offset: t24,
    val side: TileMenuSide,
)
