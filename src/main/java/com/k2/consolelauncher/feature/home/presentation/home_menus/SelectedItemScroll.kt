package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import kotlinx.coroutines.flow.first
import unnamed.DispatcherHolder2
import unnamed.FlexGridItem
import unnamed.LazyFactory
import unnamed.ListFilters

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
    // The flag is set before the checks below and never cleared here, so once past this point
    // later calls return early.
    if (inProgress.value) return
    inProgress.value = true
    if (handheldState.value.streamSingleRow) return
    // A pending shortcut takes priority over the view model's focused shortcut.
    val target = pendingShortcut.value?.value
        ?: viewModel.focusedShortcutId()
        ?: return
    val position = metrics.geometry.position()
    val columns = ListFilters.layout(items, position)
    val entry = columns.items.firstOrNull { it.item.itemId == target } ?: return
    // Waits until layout has given the viewport a nonzero size, since the reveal offset depends on
    // it.
    val viewportReady = snapshotFlow { listState.viewportSize > 0 }
    viewportReady.first(::passEnabled)
    val startInsetPx = metrics.startInsetPx
    val itemLeft = startInsetPx + entry.index * metrics.cellWidthPx
    val itemRight = startInsetPx + (entry.index + entry.span) * metrics.cellWidthPx
    val targetOffset = LazyFactory.revealOffset(
        itemStart = itemLeft,
        itemEnd = itemRight,
        viewport = listState.viewportSize,
        minOffset = listState.value,
        maxOffset = listState.maxValue
    )
    // Scrolls by the difference from the current position rather than to an absolute offset.
    DispatcherHolder2.scrollBy(listState, targetOffset - listState.value)
}
