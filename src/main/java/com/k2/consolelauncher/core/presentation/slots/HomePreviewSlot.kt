/*
 * Slot interface that renders a chosen HomePreviewSurface, given a fade value and the caller's
 * modifier.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface HomePreviewSlot {
    @Composable
    fun render(surface: HomePreviewSurface, fade: Float, modifier: Modifier)
}
