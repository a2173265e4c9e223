package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.ClTrace
import unnamed.PagingState

/** Страница результатов поиска по [query]; загрузка самой страницы идёт в секции трассировки "CL.find.page". */
private suspend fun pagingSourceFindPage(
    state: PagingState,
    repository: BrowsePagingRepository,
    query: BrowseQuery,
    from: Int,
    to: Int,
): List<BrowseEntry> {
    // The total is counted before the trace section opens, so "CL.find.page" times only the page
    // load, and textPage receives the total.
    val total = BrowsePagingRepository.total(state, repository, query)
    return ClTrace.section("CL.find.page") {
        BrowsePagingRepository.textPage(repository, query, from, to, total)
    }
}
