package com.k2.consolelauncher.feature.home.presentation.home_menus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AtomicHelper
import unnamed.FlowUtils
import unnamed.ListFilters
import unnamed.OnceFlag
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State

/** Once a scroll has settled, snaps the grid to the column under the current offset. */
private suspend fun CoroutineScope.snapOnSettle(
    gridState: ScrollState,
    metricsState: State,
    cellsState: State,
    offsetState: State,
    slideState: State,
    shownState: State,
) {
    val wasScrolling = OnceFlag(0)
    val isScrolling = AtomicHelper.observe { gridState.isFlinging || gridState.isScrollInProgress }
    FlowUtils.collect(isScrolling) { scrolling ->
        if (scrolling) {
            wasScrolling.value = true
            return@collect
        }
        // Only a change from scrolling to stopped triggers a snap; repeated idle values are
        // ignored.
        if (!wasScrolling.value) return@collect
        // Short pause before snapping once scrolling has stopped.
        delay(80L)
        wasScrolling.value = false

        val metrics = metricsState.getValue() as StreamCellMetrics
        @Suppress("UNCHECKED_CAST")
        val cells = cellsState.getValue() as List<StreamCell>
        val stepPx = metrics.cellWidthPx
        val positioned = ListFilters.arrange(cells, metrics.geometry.toLayout()).placements
        // Column count is the furthest end of any placement, so a cell spanning two columns still
        // counts both.
        val totalColumns = positioned.maxOfOrNull { it.start + it.span } ?: 0
        // Nothing to snap to with no columns or a zero cell width; dividing by a zero step would
        // give no usable index.
        if (totalColumns <= 0 || stepPx <= 0f) return@collect

        // Rounds to the nearest column: with a 200px step, offset 290 gives column 1 and 310 gives
        // column 2.
        val currentIndex = Math.round(gridState.minOffset.intValue() / stepPx).coerceIn(
            0,
            totalColumns - 1,
        )
        val maxScroll = gridState.maxOffset.intValue().coerceAtLeast(0)
        // Clamped to the scrollable range so the last columns snap to the end instead of past it.
        val scrollTarget = Math.round(currentIndex * stepPx).coerceIn(0, maxScroll)
        // The column may fall inside a wider cell, so the owner is the cell whose span covers it,
        // or null if none.
        val owningCell = positioned.find { currentIndex >= it.start && currentIndex < it.start + it.span }
        launch {
            snapToTarget(
                gridState, scrollTarget, owningCell?.item?.id,
                offsetState, slideState, shownState,
            )
        }
    }
}
