package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Row metrics.
 *
 * - [minHeight]: row container height.
 * - [thumb]: square thumbnail size.
 * - [verticalPad]: top/bottom whitespace.
 * - [dense]: dense row flag.
 * - [flat]: flat row flag.
 */
internal data class ListRowMetrics(
    val minHeight: Dp,
    val thumb: Dp,
    val verticalPad: Dp,
    val dense: Boolean,
    val flat: Boolean = false,
) {
    companion object {
        /**
         * The dense and flat presets are derived from these numbers: dense trims height, thumbnail
         * and padding, while flat keeps the same sizes.
         */
        val default = ListRowMetrics(minHeight = 56.dp, thumb = 40.dp, verticalPad = 8.dp, dense = false)
        /**
         * Compact preset: 44dp high, 36dp thumbnail, 4dp padding, with the dense flag set.
         */
        val dense = ListRowMetrics(minHeight = 44.dp, thumb = 36.dp, verticalPad = 4.dp, dense = true)
        val flat = ListRowMetrics(minHeight = 56.dp, thumb = 40.dp, verticalPad = 8.dp, dense = false, flat = true)
    }
}
