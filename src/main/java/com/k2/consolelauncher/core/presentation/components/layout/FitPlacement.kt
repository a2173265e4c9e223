/*
 * Records an item's index, bounding rectangle and level.
 */
package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.ui.geometry.Rect

data class FitPlacement(
    val index: Int,
    val rect: Rect,
    val level: Int,
)
