package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.BaseId
import com.k2.consolelauncher.shortcuts.data.BrowsePagingRepository.Filter

/**
 * Срез списка сыгранных, дополненный страницей базового списка (без сыгранных)
 * на оставшееся число строк.
 */
private suspend fun pagingSourceMerged(
    repository: BrowsePagingRepository,
    id: BaseId,
    filter: Filter,
    start: Int,
    size: Int,
): List<BrowseEntry> {
    val playedPrefix = repository.played(id, filter)
    val inPlayed = playedPrefix.drop(start).take(size)
    // Example: start 5, size 3, four played rows: min(5, 4) = 4, so fromLeading = 1.
    val fromLeading = start - Math.min(start, playedPrefix.size)
    // Stays 0 while the page lies within the played list; three played rows with start 0 and size 5 give 2.
    val fromTrailing = size - inPlayed.size
    val inBase = BrowsePagingRepository.basePage(
        repository,
        id,
        filter.showHidden,
        true,
        // basePage takes (limit, offset): the rows still missing, from the base offset.
        fromTrailing,
        fromLeading,
    )
    return inPlayed + inBase
}
