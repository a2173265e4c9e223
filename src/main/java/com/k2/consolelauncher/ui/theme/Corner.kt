/*
 * Describes a corner as either a fixed Dp size or an integer percent.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.unit.Dp

sealed interface Corner {
    data class Size(val size: Dp): Corner
    data class Percent(val percent: Int): Corner
}
