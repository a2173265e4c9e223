package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.data.BrowseQuery
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow

interface BrowsePageSource {
    /**
     * These defaults describe a source that doesn't page: isPaged is false and no page items are
     * returned.
     */
    val isPaged: Boolean get() = false

    /**
     * Empty by default, whatever keys are given.
     */
    suspend fun fetchPageItems(
        keys: List<ShortcutId>,
    ): List<ShortcutData> = emptyList()

    /** Paged query for [query]; sources that don't page keep this throwing default. */
    fun queryPaged(
        query: BrowseQuery,
    ): Flow<BrowsePages> =
        throw UnsupportedOperationException("not paged")
}
