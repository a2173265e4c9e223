/*
 * Fitting rules for each item; FitLayout reads levels and priority, and construction fails on an
 * empty level list or a negative grow.
 */
package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.ui.geometry.Size

data class FitSpec(

    val levels: List<FitLevel>,

    val priority: Int = 0,

    val grow: Float = 1f,

    val collapse: Size? = null,

    val droppable: Boolean = false,
    val group: Int? = null,
) {
    init {
        require(levels.isNotEmpty())
        require(grow >= 0f)
    }
}
