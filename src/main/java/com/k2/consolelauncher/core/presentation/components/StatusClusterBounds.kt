/*
 * Pairs a left offset and a bottom offset, both in density-independent pixels.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.unit.Dp

data class StatusClusterBounds(
    val left: Dp,
    val bottom: Dp
)
