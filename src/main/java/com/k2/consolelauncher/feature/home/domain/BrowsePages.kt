package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/** A list the UI can page through. */
interface BrowsePages {
    /** Total item count. */
    val size: Int

    /**
     * Loads count items beginning at start. Size bounds the valid starts.
     */
    suspend fun loadRange(
        start: Int,
        count: Int,
    ): List<ShortcutViewState>

    /** The whole list. */
    suspend fun loadAll(): List<ShortcutViewState>

    /**
     * Returns a list, so one key may match zero or several items.
     */
    suspend fun findByKey(
        key: String,
    ): List<ShortcutViewState>

    /** A view of these pages; by default the pages themselves. */
    suspend fun snapshot(): BrowsePages = this

    /**
     * False unless an implementation overrides it.
     */
    val isLoading: Boolean get() = false
}
