package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

// Domain contract for the main screen: its state, the saved order, hidden items and sorting.
interface MainScreenGateway {
    val state: StateFlow<MainUiState>
    fun refresh()
    /**
     * Order is exchanged as mutable ArrayList of string ids in both directions.
     */
    fun getOrder(): ArrayList<String>
    fun replaceOrder(entries: ArrayList<String>)
    fun saveOrder(order: ArrayList<String>)
    fun resetOrder()
    /**
     * Unlike the other order calls this suspends, so call it from a coroutine.
     */
    suspend fun loadOrder(): List<Any>
    fun getHiddenIds(): Set<String>
    fun clearHidden()
    /**
     * Default implementation emits one empty map, so implementers may skip overriding it.
     */
    fun observeOrder(ids: Set<String>): Flow<Map<String, Any>> = flowOf(emptyMap())
    fun getSortType(fallback: Boolean): SortType
    fun setSortAscending(ascending: Boolean)
}
