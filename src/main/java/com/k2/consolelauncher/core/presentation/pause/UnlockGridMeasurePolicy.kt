/*
 * Lays out children in a grid of equal-width columns, row by row, and stops adding rows once the
 * next one would exceed maxHeight. Each child is measured at the column width, and each row takes
 * its tallest child's height. The layout always fills the incoming max width.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal class UnlockGridMeasurePolicy(
    val spacing: Dp,
    val columns: Int,
    val maxHeight: Dp,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val spacingPx = spacing.roundToPx()
        val totalW = constraints.maxWidth
        // The width left after the gaps is split evenly: 400px, 3 columns and 20px spacing give
        // (400 - 40) / 3 = 120px per column.
        val colW = ((totalW - (columns - 1) * spacingPx) / columns).coerceAtLeast(0)

        val rows = measurables.chunked(columns).map { rowMeasurables ->
            rowMeasurables.map { it.measure(Constraints.fixedWidth(colW)) }
        }

        val rowHeights = rows.map { rowPlaceables -> rowPlaceables.maxOf { it.height } }

        val maxHeightPx = if (maxHeight == Dp.Infinity) Int.MAX_VALUE else maxHeight.roundToPx()

        // Keep adding rows while they fit; the first row is always shown.
        var measured = 0
        var usedRows = 0
        for (h in rowHeights) {
            // The first row is kept even if it alone is taller than maxHeight.
            measured += (if (usedRows == 0) 0 else spacingPx) + h
            if (usedRows > 0 && measured > maxHeightPx) break
            usedRows++
        }

        // The spacing after the last visible row is not counted in the height.
        val visibleHeight =
            (usedRows - 1).coerceAtLeast(0) * spacingPx + rowHeights.take(usedRows).sum()

        return layout(constraints.maxWidth, visibleHeight) {
            var y = 0
            rows.take(usedRows).forEachIndexed { rowIndex, row ->
                row.forEachIndexed { columnIndex, placeable ->
                    placeable.place(columnIndex * (colW + spacingPx), y)
                }
                y += rowHeights[rowIndex] + spacingPx
            }
        }
    }
}
