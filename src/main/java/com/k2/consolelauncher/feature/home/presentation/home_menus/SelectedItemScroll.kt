/*
 * Jumps the stream row without animation so the pending shortcut, or else the focused one, is
 * shown. It also supplies revealOffset, which both scroll paths use to turn item edges into a
 * clamped scroll position. Cell metrics are required, and a started call marks inProgress so later
 * calls return at once. Measuring waits until the viewport has a positive width, because
 * revealOffset reads it.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.computeRevealOffset
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import unnamed.FlexGridItem
import unnamed.paginateWithPacking

internal suspend fun selectedItemScroll(
    pendingShortcut: State<ShortcutId?>,
    viewModel: MainScreenViewModel,
    items: List<FlexGridItem>,
    listState: ScrollState,
    metricsState: MutableState<StreamCellMetrics?>,
    inProgress: MutableState<Boolean>,
    handheldState: State<HandheldUiState>
) {
    val metrics = metricsState.value ?: return
    if (inProgress.value) return
    // The flag is raised before the remaining checks, so an early return below still leaves it
    // set.
    inProgress.value = true
    if (handheldState.value.streamSingleRow) return
    val target = pendingShortcut.value?.value
        ?: viewModel.focusedShortcutId()
        ?: return
    val position = metrics.geometry.toLayout()
    val columns = items.paginateWithPacking(position)
    val entry = columns.placements.firstOrNull { it.item.id == target } ?: return
    val viewportReady = snapshotFlow { listState.viewportSize > 0 }
    // Suspends until the first snapshot in which the viewport width is positive.
    viewportReady.first(::passEnabled)
    val startInsetPx = metrics.startInsetPx
    val itemLeft = startInsetPx + entry.column * metrics.cellWidthPx
    val itemRight = startInsetPx + (entry.column + entry.columnSpan) * metrics.cellWidthPx
    val targetOffset = revealOffset(
        itemStart = itemLeft,
        itemEnd = itemRight,
        viewport = listState.viewportSize,
        minOffset = listState.value,
        maxOffset = listState.maxValue
    )
    // scrollBy takes a relative delta, so the current offset is subtracted from the absolute
    // target.
    listState.scrollBy((targetOffset - listState.value).toFloat())
}

/**
 * The scroll offset, within 0..[maxOffset], that brings the item from [itemStart] to [itemEnd] into
 * a [viewport] wide window now scrolled to [minOffset] (the nearer edge is aligned).
 */
internal fun revealOffset(itemStart: Float, itemEnd: Float, viewport: Int, minOffset: Int, maxOffset: Int): Int {
    val delta = computeRevealOffset(itemStart, itemEnd - itemStart, (minOffset + viewport).toFloat(), minOffset.toFloat(), 0f)
    // Example: offset 300 plus delta 120.6 rounds to 421, then is clamped into 0..maxOffset. A
    // negative maxOffset is treated as 0.
    return (minOffset + delta).roundToInt().coerceIn(0, maxOffset.coerceAtLeast(0))
}
