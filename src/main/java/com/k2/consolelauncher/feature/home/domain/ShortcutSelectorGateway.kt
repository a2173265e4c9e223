package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Shortcut picker operations addressed by a folder's key.
 */
interface ShortcutSelectorGateway {
    /**
     * Results are Unit or null; every operation is keyed by the same folder key.
     */
    suspend fun loadSelection(key: String): Unit?

    suspend fun selectShortcuts(key: String, selectedShortcuts: ArrayList<ShortcutEntity>): Unit?

    fun setShortcuts(shortcuts: ArrayList<ShortcutEntity>)

    suspend fun saveSelection(key: String): Unit?

    fun reset() {}

    /**
     * Returns whatever selection the implementation currently holds.
     */
    fun selectedShortcuts(): List<ShortcutEntity>
}
