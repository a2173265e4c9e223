/*
 * Runs two steps in order. First, any stored grid selection is acted on and cleared after a few
 * frames. Then a pending shortcut is consumed and, unless the handheld layout streams a single
 * row, the row is animated horizontally so that shortcut's packed column comes into view. Column
 * placement comes from paginateWithPacking over the current cell metrics, and each pixel edge is
 * the start inset plus column times cell width.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import unnamed.FlexGridItem
import unnamed.paginateWithPacking

internal suspend fun scrollToPendingShortcut(
    gridState: HomeGridUiState,
    items: List<FlexGridItem>,
    listState: ScrollState,
    pendingShortcut: MutableState<ShortcutId?>,
    handheldState: State<HandheldUiState>,
    metricsState: MutableState<StreamCellMetrics?>
) {
    val id = gridState.selectedId()
    if (id != null) {
        // Let three frames pass before applying the selection.
        withFrameNanos { }
        withFrameNanos { }
        withFrameNanos { }
        gridState.runAction(id)
        gridState.setSelectedId(null)
    }
    val target = pendingShortcut.value?.value ?: return
    // The pending id is cleared before any later guard can return, so each request is tried only
    // once.
    pendingShortcut.value = null
    if (handheldState.value.streamSingleRow) return
    val metrics = metricsState.value ?: return
    val position = metrics.geometry.toLayout()
    val columns = items.paginateWithPacking(position)
    val entry = columns.placements.firstOrNull { it.item.id == target } ?: return
    val startInsetPx = metrics.startInsetPx
    val itemLeft = startInsetPx + entry.column * metrics.cellWidthPx
    // Example: inset 16, cell width 100, column 2 with span 2 gives edges 216 and 416.
    val itemRight = startInsetPx + (entry.column + entry.columnSpan) * metrics.cellWidthPx
    val targetOffset = revealOffset(
        itemStart = itemLeft,
        itemEnd = itemRight,
        viewport = listState.viewportSize,
        minOffset = listState.value,
        maxOffset = listState.maxValue
    )
    listState.animateScrollTo(targetOffset)
}
