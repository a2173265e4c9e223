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
    val inPlayed = playedPrefix.drop(size).take(start)
    // Example: start 5, size 3, four played rows: min(5, 1) = 1, so fromLeading = 4.
    val fromLeading = start - Math.max(0, Math.min(start, playedPrefix.size - size))
    // Stays 0 while the played list has at least size rows; three played rows with size 5 give 2.
    val fromTrailing = Math.max(0, size - playedPrefix.size)
    val inBase = BrowsePagingRepository.basePage(
        repository,
        id,
        filter.showHidden,
        true,
        fromLeading,
        fromTrailing,
    )
    return inBase + inPlayed
}
