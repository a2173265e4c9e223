package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.ui.unit.Dp

/**
 * The tile sizes of a row of slots.
 *
 * @property emphasized The emphasized tile's size.
 * @property rest The other tiles' size.
 * @property restTopInset The top inset of the other tiles.
 * @property tileWidth The tile width; [emphasized] unless given.
 */
internal data class RowTileSizes(
    val emphasized: Dp,
    val rest: Dp,
    val restTopInset: Dp,
    val tileWidth: Dp = emphasized,
)
