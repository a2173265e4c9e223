package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// Domain contract for the main screen: its state, the saved order, hidden items and sorting.
interface MainScreenGateway {
    suspend fun isShortcutIndexEmpty(): Boolean
    /** The library entries for [ids], keyed by id. */
    fun libraryTiles(ids: Set<ShortcutId>): Flow<Map<ShortcutId, Any?>>
    fun observeState(): StateFlow<HandheldUiState>
    fun refresh()
    /**
     * Order is exchanged as mutable ArrayList of ids in both directions.
     */
    fun getOrder(): ArrayList<DockButton>
    fun replaceOrder(ids: ArrayList<ShortcutId>)
    fun saveHomeShortcuts(ids: ArrayList<ShortcutId>)
    /** Switches the home sort to the manual order and saves [ids] as that order. */
    fun switchToManualOrder(ids: ArrayList<ShortcutId>)
    fun resetOrder()
    fun getHiddenIds(): Set<ShortcutId>
    fun clearHidden()
    fun getSortType(baseTabsEmpty: Boolean): SortType
    fun setSortAscending(ascending: Boolean)
}
