/*
 * Gap and stroke width of a focus ring, in dp.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.unit.Dp

data class FocusRingMetrics(
    val gap: Dp,
    val width: Dp,
)
