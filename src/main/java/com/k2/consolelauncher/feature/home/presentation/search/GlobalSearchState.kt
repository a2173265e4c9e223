/*
 * Snapshot of the search view that starts out loading with no groups. firstEntry returns the first
 * result across the groups in order, or null when there is none.
 */
package com.k2.consolelauncher.feature.home.presentation.search

import com.k2.consolelauncher.feature.home.domain.search.SearchEntry
import com.k2.consolelauncher.feature.home.domain.search.SearchGroup

data class GlobalSearchState(
    val loading: Boolean = true,
    val query: String = "",
    val groups: List<SearchGroup> = emptyList(),
    val recent: Boolean = false,
) {
    fun firstEntry(): SearchEntry? = groups.flatMap(SearchGroup::results).firstOrNull()
}
