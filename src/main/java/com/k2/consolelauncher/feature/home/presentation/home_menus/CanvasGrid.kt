package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp
import com.k2.consolelauncher.feature.home.presentation.HomeGridGeometry

/**
 * Measured layout of the canvas grid; the tile and gap are in Dp.
 */
internal data class CanvasGrid(
    val columns: Int,
    val rows: Int,
    val tile: Dp,
    val gap: Dp,
) {
    /**
     * Distance from one tile's start to the next, e.g. tile 80.dp and gap 8.dp give 88.dp.
     */
    val pitch: Dp get() = tile + gap

    // Builds the shared [HomeGridGeometry] from this grid's columns, rows and pitch.
    fun toGridGeometry(): HomeGridGeometry =
        HomeGridGeometry(columnCount = columns, maxRows = rows, cellHeight = pitch)
}
