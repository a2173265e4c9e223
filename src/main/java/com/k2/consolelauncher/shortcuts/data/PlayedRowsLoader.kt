package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.MarkedRow

/** Returns loaded played rows when played rows are included. */
internal suspend fun loadPlayedRows(
    includePlayed: Boolean,
    repository: BrowsePagingRepository,
    baseId: BrowsePagingRepository.BaseId,
): List<MarkedRow> {
    // When played rows are excluded, the repository is never queried and the merge sees an empty
    // list.
    if (!includePlayed) return emptyList()
    return repository.baseLayout(baseId, true)
}
