package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/** [ReorderableBrowseItems] over a list of view states and their shortcut data. */
class ListBrowseItems(
    val viewStates: List<ShortcutViewState>,
    val data: List<ShortcutData>,
) : ReorderableBrowseItems {
    /**
     * Built once on first lookup and never rebuilt; the list is not expected to change after
     * construction.
     */
    private val indexById by lazy(LazyThreadSafetyMode.NONE) {
        viewStates.mapIndexed { index, viewState -> ShortcutId.of(viewState.id) to index }.toMap()
    }

    /**
     * Fallback map for shortcutDataAt when data is not in the same order as viewStates.
     */
    private val dataById by lazy(LazyThreadSafetyMode.NONE) {
        data.associateBy { payload -> ShortcutId.of(payload.entity.id) }
    }

    override val size: Int get() = viewStates.size
    /**
     * Unknown keys give -1 rather than null.
     */
    override fun indexOfKey(key: String): Int = indexById[ShortcutId.of(key)] ?: -1
    override fun keyAt(index: Int): String? = viewStates.getOrNull(index)?.id
    override fun get(index: Int): ShortcutViewState? = viewStates.getOrNull(index)
    /**
     * Moves one item from fromIndex to toIndex and returns a new instance;
     * this list is left unchanged.
     */
    override fun moveItem(fromIndex: Int, toIndex: Int): ListBrowseItems {
        val items = viewStates.toMutableList()
        // Removal happens first, so toIndex counts positions after the item is taken out: moving 0
        // to 2 in [a,b,c,d] gives [b,c,a,d].
        items.add(toIndex, items.removeAt(fromIndex))
        return ListBrowseItems(items, data)
    }
    override fun items(): List<ShortcutId> = viewStates.map { ShortcutId.of(it.id) }
    /**
     * Returns null when index is out of range or no data entry carries that item's id.
     */
    override fun shortcutDataAt(index: Int): ShortcutData? {
        val key = keyAt(index) ?: return null
        // Tries the same position first and only uses the map when the ids disagree.
        return data.getOrNull(index)?.takeIf { it.entity.id == key }
            ?: dataById[ShortcutId.of(key)]
    }
}
