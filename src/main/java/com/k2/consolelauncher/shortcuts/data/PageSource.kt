/*
 * Returns one page of browse keys for a query, using the same isCached test as countSource: cached
 * queries run browseDao.replaceShortcutFields with the normalized Filter fields, platform id,
 * offset and limit, and other queries cut the page from the snapshot list through o41.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.BrowseKey
import unnamed.o41

internal suspend fun BrowsePagingRepository.pageSource(
    offset: Int,
    limit: Int,
    query: BrowseQuery,
    isCached: suspend BrowsePagingRepository.(BrowseQuery) -> Boolean,
    snapshot: suspend BrowsePagingRepository.(BrowseQuery) -> List<BrowseKey>,
): List<BrowseKey> = when {
    isCached(query) -> {
        val normalized = BrowsePagingRepository.Filter(query)
        val platformId = (query.scope as? BrowseScope.Platform)?.platformId
        browseDao.replaceShortcutFields(
            platformId = platformId,
            hidden = normalized.showHidden,
            playedOnly = normalized.unplayedOnly,
            pattern = normalized.text,
            code = normalized.remoteCode,
            off = offset,
            cap = limit,
        )
    }
    else -> o41.j1(o41.w0(snapshot(query), limit), offset)
}
