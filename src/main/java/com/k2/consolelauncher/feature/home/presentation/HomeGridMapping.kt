/*
 * Turns shortcut ids and their spans into FlexGridItem values and runs the pagination and packing
 * helpers on them to find where each item lands. ReportHomeGridCells runs during composition and
 * keeps the injected HomeGridCells filled with a map from item id to GridCell (page, row, column
 * and spans). That map is rebuilt on each change and emptied when the composable leaves.
 * indexOfShortcut and findFreeSpan build their items through the same toGridItem conversion, so
 * their paging follows the same rules. findFreeSpan packs only the tiles ahead of the add tile to
 * decide how far that tile can grow.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.model.GridSpan
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.GridCell
import com.k2.consolelauncher.feature.home.domain.HomeGridCells
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlin.math.max
import kotlin.math.min
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import unnamed.FlexGridItem
import unnamed.GridFlow
import unnamed.GridPosition
import unnamed.paginate
import unnamed.paginateWithPacking

@Composable
fun ReportHomeGridCells(
    items: List<FlexGridItem>,
    gridPosition: GridPosition?,
) {
    // No DI graph in previews or before Koin has started.
    val gridCells = (if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) {
        null
    } else {
        koinInject<HomeGridCells>()
    }) ?: return

    // The effect restarts when gridCells, items or gridPosition change. A null gridPosition leaves
    // the previously written cells untouched.
    LaunchedEffect(gridCells, items, gridPosition) {
        if (gridPosition != null) {
            val grid = gridPosition
            // A row-major grid with a finite maxRows is split into pages. Any other grid is packed
            // as one list, so every cell reports page 0.
            val pages = if (grid.flow == GridFlow.RowMajor && grid.maxRows != Int.MAX_VALUE) {
                items.paginate(grid)
            } else {
                listOf(items)
            }
            gridCells.cells = buildMap {
                pages.forEachIndexed { pageIndex, pageItems ->
                    pageItems.paginateWithPacking(grid).placements.forEach { placed ->
                        put(
                            placed.item.id,
                            GridCell(pageIndex, placed.row, placed.column, placed.columnSpan, placed.rowSpan),
                        )
                    }
                }
            }
        }
    }

    // Emptying the map on dispose keeps cells from this composition from outliving it.
    DisposableEffect(gridCells) {
        onDispose { gridCells.cells = emptyMap() }
    }
}

/**
 * Spans are looked up under ShortcutId.of(state.id). A state with no entry becomes a single cell
 * through toGridItem.
 */
fun List<ShortcutViewState>.toGridItems(spans: Map<ShortcutId, GridSpan>): ArrayList<FlexGridItem> =
    mapTo(ArrayList(size)) { state ->
        state.id.toGridItem(spans[ShortcutId.of(state.id)])
    }

/**
 * Returns the index of the page that holds itemId, or -1 when no page does.
 */
fun List<ShortcutId>.indexOfShortcut(
    spans: Map<ShortcutId, GridSpan>,
    gridPosition: GridPosition,
    itemId: String,
): Int {
    val items = map { id ->
        id.value.toGridItem(spans[id])
    }
    val pageItems = items.paginate(gridPosition)
    return pageItems.indexOfFirst { pageItem ->
        pageItem.any { item -> item.id == itemId }
    }
}

/**
 * Returns requestedSpan unchanged when the add tile is on no page. Otherwise it tries each width
 * and height up to the requested size, anchored at the tile's packed row and column. It keeps the
 * largest area that stays within the rows, stays within the columns (maxColumnSpan when
 * column-major) and covers no earlier tile. Example: a 2×2 request at column 3 of 4 columns fails
 * every width of 2 and yields 1×2 when both rows are free.
 */
fun ArrayList<ShortcutId>.findFreeSpan(
    spans: Map<ShortcutId, GridSpan>,
    gridPosition: GridPosition,
    addItemId: String,
    requestedSpan: GridSpan,
): GridSpan {
    val flow = gridPosition.flow
    val items = map { id -> id.value.toGridItem(spans[id]) }
    // Search only the page the add tile lands on.
    val targetPageItems = when (flow) {
        GridFlow.RowMajor -> {
            val pageItems = items.paginate(gridPosition)
            pageItems.firstOrNull { page -> page.any { it.id == addItemId } }
        }
        GridFlow.ColumnMajor -> items
    }

    if (targetPageItems != null && targetPageItems.any { it.id == addItemId }) {
        val width = requestedSpan.width
        val height = requestedSpan.height
        val columns = gridPosition.columns
        val addIndex = targetPageItems.indexOfFirst { it.id == addItemId }
        val addPlacement = targetPageItems.paginateWithPacking(gridPosition).placements
            .firstOrNull { it.item.id == addItemId }
        val best: Pair<Int, Int>
        if (addIndex >= 0 && addPlacement != null) {
            val column = addPlacement.column
            val row = addPlacement.row
            val isColumnMajor = flow == GridFlow.ColumnMajor
            // Only the tiles placed before the add tile can block its growth.
            val before = targetPageItems.take(addIndex).paginateWithPacking(gridPosition).placements
            var rows = gridPosition.maxRows
            // With unbounded rows, the matrix only needs to reach row + height, the bottom of the
            // tallest candidate.
            if (rows == Int.MAX_VALUE) {
                rows = row + height
            }
            // Column-major grids have no fixed column count, so the matrix is made wide enough for
            // both the candidate and the earlier tiles.
            val columnCount = if (isColumnMajor) {
                max(column + width, before.maxOfOrNull { it.column + it.columnSpan } ?: 0)
            } else {
                columns
            }
            val occupied = Array(rows) { BooleanArray(columnCount) }
            for (placed in before) {
                // Rows of earlier tiles are clipped to the matrix height.
                for (r in placed.row until min(placed.row + placed.rowSpan, rows)) {
                    for (c in placed.column until placed.column + placed.columnSpan) {
                        occupied[r][c] = true
                    }
                }
            }
            // 1×1 is the fallback result. A candidate must strictly beat the current area, so for
            // equal areas the narrower one, tried first, is kept.
            var found = Pair(1, 1)
            for (w in 1..width.coerceAtLeast(1)) {
                for (h in 1..height.coerceAtLeast(1)) {
                    if (w * h > found.first * found.second) {
                        val bottom = row + h
                        if (bottom <= rows &&
                            (if (isColumnMajor) w <= gridPosition.maxColumnSpan else column + w <= columns) &&
                            (row until bottom).none { r -> (column until column + w).any { c -> occupied[r][c] } }
                        ) {
                            found = Pair(w, h)
                        }
                    }
                }
            }
            best = found
        } else {
            // When the packer gave the add tile no placement, the requested size is used as is.
            best = Pair(width, height)
        }
        return GridSpan(best.first, best.second)
    }
    return requestedSpan
}

/**
 * Returns 1 when the first id equals the AddEntity id, and 0 otherwise, including for an empty
 * list.
 */
fun ArrayList<ShortcutId>.firstIsAddEntity(): Int {
    val first = firstOrNull()?.value ?: return 0
    return if (first == AddEntity().id) 1 else 0
}

/**
 * A missing span becomes GridSpan.singleCell, and sizes below 1 are raised to 1, so the packer
 * never receives zero or negative dimensions.
 */
fun String.toGridItem(span: GridSpan?): FlexGridItem {
    val safeSpan = span ?: GridSpan.singleCell
    val width = if (safeSpan.width < 1) 1 else safeSpan.width
    val height = if (safeSpan.height < 1) 1 else safeSpan.height
    return FlexGridItem(
        id = this,
        desiredWidth = width,
        desiredHeight = height,
    )
}
