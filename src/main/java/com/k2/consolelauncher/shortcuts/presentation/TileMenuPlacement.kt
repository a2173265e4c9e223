/*
 * Pairs a tile menu's integer offset with the side it appears on.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.unit.IntOffset

data class TileMenuPlacement(
    val offset: IntOffset,
    val side: TileMenuSide,
)
