/*
 * Minimum and preferred size that describe one display level of an item.
 */
package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.ui.geometry.Size

data class FitLevel(

    val min: Size,
    val preferred: Size,
)
