/*
 * Tries to land focus on a grid item by asking the registered requester of each candidate id, in
 * order, for focus. resolveShortcutIds builds the candidates from the pinned id, the current
 * selection (or the first item when allowed) and the keys of the visible items.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems

internal class ShortcutGridLandFocus(
    private val lazyGridState: LazyGridState,
    private val idProvider: State<() -> ShortcutId?>,
    private val firstItemEnabled: State<Boolean>,
    private val browseItemsState: MutableState<BrowseItems>,
    private val pinnedIdState: MutableState<ShortcutId?>,
    private val deferredMap: SnapshotStateMap<ShortcutId, FocusRequester>,
) {
    operator fun invoke(): Boolean {
        var selectedId = idProvider.value.invoke()
        val first = firstItemEnabled.value
        val items = browseItemsState.value
        val firstKey = items.getKey(0)
        // Falls back to the first item when the selection is gone from the list.
        if (selectedId == null || items.indexOfKey(selectedId) < 0) {
            // When firstItemEnabled is false, selectedId becomes null here.
            selectedId = firstKey.takeIf { first }?.let { ShortcutId.of(it) }
        }
        val resolvedLandId = resolveShortcutIds(
            pinnedIdState.value,
            selectedId,
            lazyGridState.layoutInfo.visibleItemsInfo.mapNotNull { item ->
                (item.key as? String)?.let { ShortcutId.of(it) }
            },
        )
            .any { id ->
                val requester = deferredMap[id]
                // any stops at the first requester that reports success. Ids with no requester,
                // and requests that throw, count as failures.
                requester != null && runCatching { requester.requestFocus() }.getOrDefault(false)
            }
        // True means some item took focus.
        return resolvedLandId
    }
}
