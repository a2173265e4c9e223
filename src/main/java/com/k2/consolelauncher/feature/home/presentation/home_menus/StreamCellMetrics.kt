package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.feature.home.presentation.HomeGridGeometry

/**
 * Pixel size of one cell of the stream grid.
 *
 * @property geometry the rows, columns and fill order the cells are laid out in.
 * @property cellWidthPx width of one cell, in pixels.
 * @property cellHeightPx height of one cell, in pixels.
 * @property startInsetPx offset of the first column from the start of the scrolling panel, in pixels.
 */
internal data class StreamCellMetrics(
    val geometry: HomeGridGeometry,
    val cellWidthPx: Float,
    val cellHeightPx: Float,
    val startInsetPx: Float,
)
