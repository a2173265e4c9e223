package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.BaseId
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.Filter

/** Значение `sectionOffsets[rowCount]` раскладки базы, отфильтрованной по [filter]. */
private suspend fun pagingSourceStartIndex(
    repository: BrowsePagingRepository,
    id: BaseId,
    filter: Filter,
): Int = repository.filteredLayout(id, filter.showHidden, filter.unplayedOnly)
    .let { it.sectionOffsets[it.rowCount] }
