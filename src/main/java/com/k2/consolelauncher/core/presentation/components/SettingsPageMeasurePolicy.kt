/*
 * Arranges a page's children into one or two equal-width columns. Children marked with
 * KeepWithNextMarker are grouped with their following sibling into records. Records are then
 * divided so the two columns' summed heights are as even as possible. The chosen split index is
 * cached in the shared SplitMemory and reused until the record count or column count changes.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

internal class SettingsPageMeasurePolicy(
    private val columnCount: Int,
    private val horizontalGap: Dp,
    private val verticalGap: Dp,
    private val memory: SplitMemory,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Any count of 2 or more yields two columns, and zero or negatives fall back to one.
        val columns = if (columnCount >= 2) 2 else 1
        val horizontalGapPx = if (columns == 2) horizontalGap.roundToPx() else 0
        val verticalGapPx = verticalGap.roundToPx()
        // Children get a fixed column width; their height hugs the content.
        val columnWidth =
            if (constraints.hasBoundedWidth) {
                // Example: maxWidth 1000 with a 24px gap gives (1000-24)/2 = 488px per column.
                val totalGap = horizontalGapPx * (columns - 1)
                (constraints.maxWidth - totalGap) / columns
            } else {
                constraints.minWidth
            }
        val childConstraints = constraints.copy(minWidth = columnWidth, maxWidth = columnWidth, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val keepWithNext = measurables.map { it.parentData == KeepWithNextMarker.marker }

        val recordables = mutableListOf<MutableList<Placeable>>()
        var currentRecord = mutableListOf<Placeable>()
        // Example: [A(keep), B, C] becomes records [[A,B],[C]]. The last child always closes its
        // record even if marked.
        placeables.forEachIndexed { index, placeable ->
            currentRecord.add(placeable)
            val shouldEndRecord = !keepWithNext[index] || index == placeables.lastIndex
            if (shouldEndRecord) {
                recordables += currentRecord
                currentRecord = mutableListOf()
            }
        }

        // Recompute the split only when the record count or the column count changes.
        if (memory.start != recordables.size || memory.end != columns) {
            memory.start = recordables.size
            memory.end = columns
            // The cache stores record count in start, columns in end and the split index in count.
            // A single column puts every record on the left.
            memory.count =
                if (columns == 1) {
                    recordables.size
                }
                else {
                    recordables.bestSplit()
                }
        }

        val leftColumn = recordables.take(memory.count)
        val rightColumn = recordables.drop(memory.count)
        val pageWidth =
            if (constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                columnWidth * columns + horizontalGapPx * (columns - 1)
            }
        // The page is as tall as its taller column, clamped to the parent's height range.
        val pageHeight =
            maxOf(
                recordables.take(memory.count).totalExtent(verticalGapPx),
                recordables.drop(memory.count).totalExtent(verticalGapPx),
            ).coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(pageWidth, pageHeight) {
            var leftY = 0
            // Children in a record touch, and the vertical gap is added only after each whole
            // record.
            for (record in leftColumn) {
                record.forEach { placeableInRecord ->
                    placeableInRecord.place(x = 0, y = leftY)
                    leftY += placeableInRecord.height
                }
                leftY += verticalGapPx
            }
            var rightY = 0
            for (record in rightColumn) {
                record.forEach { placeableInRecord ->
                    placeableInRecord.place(x = columnWidth + horizontalGapPx, y = rightY)
                    rightY += placeableInRecord.height
                }
                rightY += verticalGapPx
            }
        }
    }

    companion object {
        /**
         * Sums record heights plus one gap between each pair of records. An empty list yields 0.
         */
        fun List<List<Placeable>>.totalExtent(verticalGapPx: Int): Int {
            return sumOf { record ->
                record.sumOf { placeable -> placeable.height }
            } + verticalGapPx * (size - 1).coerceAtLeast(0)
        }
    }

    /**
     * Tries every split from 0 to size and keeps the one whose taller side is smallest, using
     * record heights without gaps. Example: heights [100,50,50] cost 200,100,150,200, so the split
     * is 1.
     */
    private fun List<List<Placeable>>.bestSplit(): Int {
        val strut = map { record -> record.sumOf { placeable -> placeable.height } }
        val total = strut.sum()
        var leftHeight = 0
        var bestSplit = 0
        var bestCost = Int.MAX_VALUE
        repeat(strut.size + 1) { split ->
            val rightHeight = total - leftHeight
            val cost = max(leftHeight, rightHeight)
            // <= lets a later split win ties, so [100] yields 1 and puts the record on the left.
            if (cost <= bestCost) {
                bestCost = cost
                bestSplit = split
            }
            // Left height grows after the cost is checked, so split k means the left holds records
            // 0 to k-1.
            if (split < strut.size) leftHeight += strut[split]
        }
        return bestSplit
    }
}
