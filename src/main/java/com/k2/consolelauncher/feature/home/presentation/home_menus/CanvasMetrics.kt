package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens

// Smallest edge inset for a given tile, as a fraction of the tile.
private const val STRUT_FRACTION = 0.2f

// Inset between a band edge and the grid at the given tile size: twice the focus token size
// plus 1.dp, but never less than [STRUT_FRACTION] of the tile.
internal fun edgeInset(tile: Dp): Dp =
    (ClFocusTokens.scaledSize(tile.value).dp * 2f + 1.dp).coerceAtLeast(tile * STRUT_FRACTION)

// Largest tile edge that fits [columns] tiles with their edge insets into [viewportW].
// Never returns less than 1.dp.
internal fun fitTileSize(viewportW: Dp, columns: Int): Dp {
    // The first estimate spreads half of one inset across the columns, so it can overshoot; the
    // loop below trims it.
    var tile = (viewportW + edgeInset(viewportW / columns) / 2f) / columns
    // Step the estimate down by 0.25.dp while the columns do not fit.
    while (tile > 1.dp) {
        val inset = edgeInset(tile)
        // Total width is one tile plus one inset per column, less half an inset; 0.01.dp absorbs
        // float rounding.
        if ((inset + tile) * columns - inset / 2f <= viewportW + 0.01.dp) break
        tile -= 0.25.dp
    }
    return maxOf(tile, 1.dp)
}
