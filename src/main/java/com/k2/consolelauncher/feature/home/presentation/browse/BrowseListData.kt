package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/** Everything the grid/list browser renders. */
data class BrowseListData(
    val viewStates: List<ShortcutViewState>,
    val shortcutDataList: List<ShortcutData>,
    val index: BrowseIndex,
    /** True until the list has been read. */
    val loading: Boolean = false,
    /** Paged backing for the items; null when the plain lists back them. */
    val paged: PagedBrowseItems? = null,
    /** Whether the list data is only approximate. */
    val approximate: Boolean = false,
) {
    /**
     * Paged backing wins over the plain lists whenever it is set.
     */
    val items: BrowseItems = paged ?: ListBrowseItems(viewStates, shortcutDataList)

    companion object {
        // Shared empty value with no items and no sections.
        val Empty = BrowseListData(emptyList(), emptyList(), BrowseIndex(emptyList(), 0))
        // Same empty data, flagged as still loading.
        val Loading = Empty.copy(loading = true)
    }
}
