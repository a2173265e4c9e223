package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.ui.unit.Dp

/** Cell and spacing metrics of the console grid. */
internal data class BrowseConsoleGrid(
    val cell: Dp,
    val cellHeight: Dp,
    val columns: Int,
    val columnGap: Dp,
    val rowGap: Dp,
    val rows: Int,
    val side: Dp,
    val top: Dp,
    val bottom: Dp,
)
