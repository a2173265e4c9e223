/*
 * Counts the shortcuts a browse query matches, either with a database count when isCached accepts
 * the query or by taking the size of the snapshot key list.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.BrowseKey

internal suspend fun BrowsePagingRepository.countSource(
    query: BrowseQuery,
    isCached: suspend BrowsePagingRepository.(BrowseQuery) -> Boolean,
    snapshot: suspend BrowsePagingRepository.(BrowseQuery) -> List<BrowseKey>,
): Int = when {
    isCached(query) -> {
        val normalized = BrowsePagingRepository.Filter(query)
        // Any scope other than Platform passes a null platform id.
        val platformId = (query.scope as? BrowseScope.Platform)?.platformId
        browseDao.countShortcuts(
            platformId,
            normalized.showHidden,
            normalized.unplayedOnly,
            normalized.text,
            normalized.remoteCode,
        )
    }
    else -> snapshot(query).size
}
