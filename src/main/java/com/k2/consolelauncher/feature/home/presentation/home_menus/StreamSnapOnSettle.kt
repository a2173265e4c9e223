/*
 * Watches whether the grid is scrolling and, when a scroll stops, re-packs the current cells with
 * the current metrics to find the nearest column. It then launches the settle action with that
 * column's pixel offset and the id of the cell covering it.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.ui.theme.ClMotion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FlexGridItem
import unnamed.paginateWithPacking
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/** Once a scroll has settled, snaps the grid to the column under the current offset. */
internal suspend fun CoroutineScope.snapOnSettle(
    gridState: ScrollState,
    metricsState: State<StreamCellMetrics?>,
    cellsState: State<List<FlexGridItem>>,
    offsetState: State<ClMotion>,
    slideState: State<() -> String?>,
    shownState: State<(String) -> Unit>,
) {
    // Only a change from scrolling to idle triggers a snap, so the first idle emission is ignored.
    var wasScrolling = false
    // A fling is part of the scroll in progress.
    val isScrolling = snapshotFlow { gridState.isScrollInProgress }
    isScrolling.collect { scrolling ->
        if (scrolling) {
            wasScrolling = true
            return@collect
        }
        if (!wasScrolling) return@collect
        // Short pause before snapping once scrolling has stopped.
        delay(80L)
        wasScrolling = false

        // Metrics must already be set when a scroll ends, because the cast throws on null.
        val metrics = metricsState.value as StreamCellMetrics
        val cells = cellsState.value
        val stepPx = metrics.cellWidthPx
        val positioned = cells.paginateWithPacking(metrics.geometry.toLayout()).placements
        val totalColumns = positioned.maxOfOrNull { it.column + it.columnSpan } ?: 0
        if (totalColumns <= 0 || stepPx <= 0f) return@collect

        // For example, an offset of 250 px with 100 px cells rounds 2.5 up to column 3, clamped to
        // the last column.
        val currentIndex = Math.round(gridState.value / stepPx).coerceIn(
            0,
            totalColumns - 1,
        )
        val maxScroll = gridState.maxValue.coerceAtLeast(0)
        // Column 3 gives 300 px, capped at maxValue so the final columns stop at the scroll end.
        val scrollTarget = Math.round(currentIndex * stepPx).coerceIn(0, maxScroll)
        // When no placement spans the column, the id passed on is null.
        val owningCell = positioned.find { currentIndex >= it.column && currentIndex < it.column + it.columnSpan }
        launch {
            streamSnapOnSettleAction(
                gridState, scrollTarget, owningCell?.item?.id,
                offsetState, slideState, shownState,
            )
        }
    }
}
