package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.BaseId
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.Filter

/** Страница базового списка с флагами из [filter]. */
private suspend fun pagingSourceBasePage(
    repository: BrowsePagingRepository,
    id: BaseId,
    filter: Filter,
    offset: Int,
    limit: Int,
): List<BrowseEntry> = BrowsePagingRepository.basePage(
    repository,
    id,
    filter.showHidden,
    filter.unplayedOnly,
    offset,
    limit,
)
