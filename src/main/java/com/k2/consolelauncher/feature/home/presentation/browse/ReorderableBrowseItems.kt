package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * BrowseItems whose entries can be reordered.
 */
interface ReorderableBrowseItems : BrowseItems {
    /**
     * May return null; bounds meaning of fromIndex and toIndex is set by implementors.
     */
    fun moveItem(fromIndex: Int, toIndex: Int): ListBrowseItems?

    fun items(): List<ShortcutId>
}
