package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Size of the stream grid picked for a box: visible columns, rows, cell extent and start offset. */
internal data class StreamGridSizing(
    val columns: Int,
    val rows: Int,
    val cellExtent: Dp,
    val startPadding: Dp,
    val panelWidth: Dp,
)

/** How many cells of [cell] with [gap] between them fit into [length] (the tolerance keeps an exact fit). */
private fun fitCount(length: Float, gap: Float, cell: Float, tolerance: Float): Float =
    floor((length + gap) / (cell + gap) + tolerance)

/**
 * Sizes the stream grid inside a box of [maxWidth] by [maxHeight]. It picks a column count, a
 * cell extent, a row count and a start offset.
 */
internal fun streamGridSizing(
    maxWidth: Dp,
    maxHeight: Dp,
    compact: Boolean,
    topOffset: Dp,
    cellWidth: Dp,
    tileSize: Dp,
    selectable: Boolean,
    gap: Dp,
    horizontalPadding: Dp,
    extraWidth: Dp,
): StreamGridSizing {
    // The panel width leaves the padding on both sides and, in compact mode, an extra reserved
    // width.
    val panelWidth = maxWidth.value - horizontalPadding.value - extraWidth.value
    val availableHeight = maxHeight.value - topOffset.value
    // The target cell size fits 3.5 cells into the available height, or 2.5 in compact mode. For
    // example, 700 available in normal mode gives 200.
    val targetCell = availableHeight / (if (compact) 2.5f else 3.5f)
    // No cell grows past 2.5 cells per full height, whatever the target is.
    var maxCell = maxHeight.value / 2.5f
    val scale = targetCell / tileSize.value
    // The scale only ever shrinks tile and cell sizes; it never enlarges them above their
    // configured size.
    val scaledTile = min(1.0f, scale) * tileSize.value
    val scaledCell = min(1.0f, scale) * cellWidth.value
    // The preferred cell is the scaled cell width, capped at maxCell.
    val preferredCell = min(maxCell, scaledCell)
    val cellRatio = cellWidth.value / tileSize.value
    // The full-bleed grid search runs only for selectable, non-compact content. Otherwise grid
    // stays null and the fallback column logic below is used.
    var grid: StreamFullBleedGrid? = null
    if (selectable && !compact) {
        val height = maxHeight.value
        // Try column counts around the one that best fits the preferred cell size. Candidate
        // counts are estimate-1 through estimate+1, never below 1.
        val estimate = max(1, (panelWidth / preferredCell).roundToInt())
        val candidates = (max(1, estimate - 1)..estimate + 1).map { count ->
            val size = panelWidth / count
            StreamFullBleedGrid(max(1, fitCount(height, gap.value, size, 0.001f).toInt()), count, size.dp, gap)
        }
        // Candidates qualify when their cell size is within 80% to 125% of the preferred cell.
        val inRange = candidates.filter { it.cell.value >= preferredCell * 0.8f && it.cell.value <= preferredCell * 1.25f }
        grid = if (inRange.isEmpty()) {
            // The one whose cell size is closest to the preferred cell wins; ties keep the
            // earlier, smaller column count.
            candidates.minBy { abs(it.cell.value - preferredCell) }
        } else {
            // Among in-range candidates, the one whose leftover fraction of height is nearest 0.5
            // is chosen.
            var best = inRange.minBy { abs(cellFraction(height, it) - 0.5f) }
            val leftover = cellFraction(height, best)
            // Shrink the padding when too little space is left over.
            if (!(leftover >= 0.15f)) {
                val padding = max(gap.value - (0.15f - leftover) * best.cell.value, gap.value / 4.0f)
                best = best.copyWith(
                    columns = max(1, fitCount(height, padding, best.cell.value, 0.001f).toInt()),
                    sidePadding = padding.dp,
                )
            }
            best
        }
    }
    val columns = when {
        compact -> 1
        grid != null -> grid.rows
        else -> {
            // "Large cells" means the preferred cell exceeds the scaled tile by more than half a
            // dp. In that case the minimum column count divides by the larger of maxCell and
            // targetCell, not by targetCell. The 0.001 subtraction keeps an exact fit from
            // rounding up to an extra column.
            val largeCells = preferredCell > scaledTile + 0.5f
            val minColumns = max(1, ceil(panelWidth / (if (largeCells) max(maxCell, targetCell) else targetCell) - 0.001f).toInt())
            val fit = panelWidth / preferredCell
            // When only one or two preferred cells fit and cells are not large, at least two
            // columns are forced.
            if (!largeCells && fit >= 1.0f && fit < 2.0f) {
                max(2, minColumns)
            } else {
                // Otherwise floor(fit) and floor(fit)+1 are compared by log error, so that over-
                // and under-filling by the same ratio count equally. The result is never below
                // minColumns.
                val floorColumns = max(1, floor(fit).toInt())
                val best = listOf(floorColumns, floorColumns + 1).minBy { abs(ln(panelWidth / (it * preferredCell))) }
                max(best, minColumns)
            }
        }
    }
    // For cells that are not large, the cap falls back to targetCell for the extent below.
    if (preferredCell <= scaledTile + 0.5f) {
        maxCell = targetCell
    }
    val cellExtent = when {
        // A compact cell is scaled by 0.75 times the cell/tile ratio, clamped to the 0.375 to 1.0
        // range, of the smaller of targetCell and the panel width.
        compact -> (cellRatio * 0.75f).coerceIn(0.375f, 1.0f) * min(targetCell, panelWidth)
        grid != null -> grid.cell.value
        else -> min(maxCell, panelWidth / columns)
    }
    // The fallback row count is floor(availableHeight / cellExtent), with at least 1.
    val rows = grid?.columns ?: max(1, (availableHeight / cellExtent).toInt())
    val startPadding = when {
        grid != null -> grid.sidePadding.value
        // Compact content is centred vertically. The offset is clamped to zero when the cell is
        // taller than the box.
        compact -> max(0f, (maxHeight.value - cellExtent) / 2.0f)
        else -> 0f
    }
    return StreamGridSizing(columns, rows, cellExtent.dp, startPadding.dp, panelWidth.dp)
}
