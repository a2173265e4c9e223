package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSection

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
    ): List<ShortcutId>

    /** The first-letter sections of the whole list. */
    suspend fun loadAll(): List<BrowseSection>

    /**
     * Position of the row with this key, or null when no row has it.
     */
    suspend fun findByKey(
        key: String,
    ): Int?

    /** A view of these pages; by default the pages themselves. */
    suspend fun snapshot(): BrowsePages = this

    /**
     * False unless an implementation overrides it.
     */
    val isLoading: Boolean get() = false
}
