/*
 * Immutable snapshot of the find panel's query, filters, sort and type toggles.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.runtime.Immutable
import com.k2.consolelauncher.core.model.SortType

@Immutable
data class FindSheetState(
    val query: String = "",
    val unplayedOnly: Boolean = false,
    val sort: SortType = SortType.Default,
    val showHidden: Boolean = false,
    val types: List<FindTypeToggle> = emptyList(),
) {
    /**
     * Only a non-blank query or unplayedOnly counts as an active filter; sort, showHidden and
     * types never do.
     */
    val hasActiveFilter: Boolean
        get() = query.isNotBlank() || unplayedOnly
}
