package com.k2.consolelauncher.feature.home.presentation.home_menus

import kotlin.math.floor

/** Fractional offset into the current cell while scrolling, in [0, 1). */
internal fun cellFraction(scrollItemOffsetPx: Float, grid: StreamFullBleedGrid): Float =
    ((scrollItemOffsetPx - grid.sidePadding.value) / grid.cell.value)
        .let { it - floor(it) }
