/*
 * Counts every row for paging: the base layout's row total with the third flag forced to true,
 * plus the size of the repository's played list.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.BaseId
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.Filter

/** Общее число строк: база без сыгранных плюс список сыгранных. */
private suspend fun pagingSourceTotalCount(
    repository: BrowsePagingRepository,
    id: BaseId,
    filter: Filter,
): Int {
    // Forcing true keeps played rows out of the base count, so adding them below counts each once;
    // for example, 40 base rows plus 6 played gives 46.
    val base = repository
        .filteredLayout(id, filter.showHidden, true)
        .let { it.sectionOffsets[it.rowCount] }
    val playedPrefix = repository.played(id, filter)
    return base + playedPrefix.size
}
