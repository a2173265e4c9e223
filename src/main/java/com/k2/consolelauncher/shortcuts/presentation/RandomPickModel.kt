package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

internal class RandomPickModel(val pools: List<RandomPool>) {
    /**
     * Starts on the first pool, or null when there are none, in which case every draw yields null.
     */
    val selectedId: MutableState<String?> = mutableStateOf(pools.firstOrNull()?.id)

    val result: MutableState<ShortcutData?> = mutableStateOf(null)

    suspend fun start() {
        val pool = findSelectedPool()
        val drawn = pool?.draw?.invoke(null)
        // A selection made while this draw was running takes precedence.
        if (findSelectedPool() === pool) result.value = drawn
    }

    /**
     * Falls back to an unrestricted draw so a pool of one entry keeps showing that entry instead
     * of clearing.
     */
    suspend fun another() {
        val pool = findSelectedPool() ?: return
        // Draw again excluding the current pick; if that yields nothing, draw without exclusion.
        val drawn = pool.draw(result.value?.entity?.id?.let(ShortcutId::of))
            ?: pool.draw(null)
        // A selection made while this draw was running takes precedence.
        if (findSelectedPool() === pool) result.value = drawn
    }

    suspend fun select(id: String) {
        // An unknown id leaves both the selection and the current result untouched.
        if (pools.isEmpty() || pools.none { it.id == id }) return
        selectedId.value = id
        val drawn = findSelectedPool()?.draw?.invoke(null)
        // A later selection made while this draw was running takes precedence.
        if (selectedId.value == id) result.value = drawn
    }

    fun findSelectedPool(): RandomPool? = pools.firstOrNull { it.id == selectedId.value }
}
