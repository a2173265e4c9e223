package com.k2.consolelauncher.feature.home.presentation.home_menus

/**
 * Pixel size of one cell of the canvas grid.
 *
 * @property grid the logical grid the cells belong to.
 * @property cellWidthPx width of one cell, in pixels.
 * @property cellHeightPx height of one cell, in pixels.
 */
internal data class CanvasCellMetrics(
    val grid: CanvasGrid,
    val cellWidthPx: Float,
    val cellHeightPx: Float,
)
