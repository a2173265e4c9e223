/*
 * Holds a focused tile's progress, which is NaN until set, and whether the tile is visible, as
 * Compose state.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class FocusedTileBounds {
    val progress = mutableFloatStateOf(Float.NaN)
    val visible = mutableStateOf(false)
}
