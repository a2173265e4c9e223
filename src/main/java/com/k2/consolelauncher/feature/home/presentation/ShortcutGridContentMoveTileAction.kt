/*
 * Scrolls the lazy grid so one tile lands at a row anchor, then suspends until that tile has an
 * entry in a shared map. Center anchoring jumps straight to a computed offset with scrollToItem.
 * Any other anchor reveals the tile by its key, using dp margins converted to pixels and the drag
 * scroll state. Only after the scroll does the snapshot-backed wait begin.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutListType
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import com.k2.consolelauncher.feature.home.presentation.browse.ReorderableBrowseItems
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Scrolls the tile at [index] into place for [anchor], then waits until the
 * tile has an entry in [ids].
 */
private suspend fun moveTileAction(
    anchor: RowAnchor,
    lazyGridState: LazyGridState,
    index: Int,
    listType: ShortcutListType,
    browseIndex: BrowseIndex?,
    items: ReorderableBrowseItems,
    density: Density,
    dragScrollState: ScrollableState,
    sLeading: Float,
    sTrailing: Float,
    ids: Map<ShortcutId, *>,
) {
    when (anchor) {
        RowAnchor.Center -> {
            // Grid positions include the browse index's leading slots: leadingSlots 2 and index 5
            // give grid index 7. Without a browse index the tile index is used unchanged.
            val targetGridIndex = browseIndex?.leadingSlots?.plus(index) ?: index
            val offset = -calculateCenterOffset(lazyGridState, targetGridIndex, listType, anchor)
            lazyGridState.scrollToItem(targetGridIndex, offset)
        }
        else -> {
            val targetGridIndex = browseIndex?.leadingSlots?.plus(index) ?: index
            // A missing key returns early, so neither the reveal nor the wait runs.
            val tileId = items.getKey(index) ?: return
            // The margins arrive in dp and are converted to pixels with the current density before
            // revealItem uses them.
            val sLeadingPx = with(density) { sLeading.dp.toPx() }
            val sTrailingPx = with(density) { sTrailing.dp.toPx() }
            lazyGridState.revealItem(tileId, targetGridIndex, listType, sLeadingPx, sTrailingPx, dragScrollState)
        }
    }

    // Wait until the tile's entry has been recorded.
    val tileId = items.getKey(index) ?: return
    // snapshotFlow re-runs only when snapshot state read inside it changes, so the map must be
    // snapshot-observable for first() to resume once the entry appears. If it never appears, the
    // call stays suspended until its coroutine is cancelled.
    snapshotFlow {
        ids[ShortcutId.of(tileId)]
    }.filterNotNull().first()
}
