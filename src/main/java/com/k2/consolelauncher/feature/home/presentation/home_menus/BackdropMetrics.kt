package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp

/** Sizes and gaps of the backdrop home layout. */
internal data class BackdropMetrics(
    val selectedTile: Dp,
    val restTile: Dp,
    val restTopInset: Dp,
    val tileGap: Dp,
    val hubCardHeight: Dp,
    val hubCardGap: Dp,
    val logoHeight: Dp,
    val titleWidth: Dp,
)
