/*
 * Anchors the grid on the focused shortcut, using that shortcut's position in the current browse
 * items.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems

internal class ShortcutGridReveal(
    private val lazyGridState: LazyGridState,
    private val browseIndex: BrowseIndex?,
    private val scrollState: Any?,
    private val anchorGlide: AnchorGlide,
    private val focusedIdState: MutableState<ShortcutId?>,
    private val browseItemsState: MutableState<BrowseItems>,
) {
    suspend operator fun invoke() {
        val targetShortcutId = focusedIdState.value ?: return
        val rawIndex = browseItemsState.value.indexOfKey(targetShortcutId)
        // An id that is missing from the items is ignored rather than anchored at a negative
        // index.
        if (rawIndex < 0) return
        // A browse index shifts the position by its offset; for example, raw index 3 with offset 2
        // anchors index 5. Without a browse index, the raw index is used.
        val adjustedIndex = browseIndex?.let { rawIndex + it.offset } ?: rawIndex
        anchorItem(lazyGridState, targetShortcutId, adjustedIndex, scrollState, anchorGlide)
    }
}
