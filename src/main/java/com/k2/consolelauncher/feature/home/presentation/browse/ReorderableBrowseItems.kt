package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * BrowseItems whose entries can be reordered.
 */
interface ReorderableBrowseItems : BrowseItems {
    /**
     * May return null; bounds meaning of i and i2 is set by implementors.
     */
    fun subList(i: Int, i2: Int): ListBrowseItems?

    fun items(): List<ShortcutId>
}
