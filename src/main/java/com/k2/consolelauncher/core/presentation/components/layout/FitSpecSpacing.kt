package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp

/** This spec with [spacing] added to every level's sizes, so an item's fit counts the gap beside it. */
fun FitSpec.withSpacing(spacing: Dp): FitSpec {
    val extra = spacing.value
    return copy(
        levels = levels.map { level ->
            FitLevel(
                Size(level.min.width + extra, level.min.height + extra),
                Size(level.preferred.width + extra, level.preferred.height + extra),
            )
        },
    )
}
