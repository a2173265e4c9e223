/*
 * Pairs a grid column count with a single gap size.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.ui.unit.Dp

internal data class BrowseGridFit(
    val columns: Int,
    val gap: Dp,
)
