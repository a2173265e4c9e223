/*
 * Forwards the query unchanged to the supplied countCached function and returns its result.
 */
package com.k2.consolelauncher.shortcuts.data

internal suspend fun BrowsePagingRepository.fallbackCountSource(
    countCached: suspend BrowsePagingRepository.(BrowseQuery) -> Int,
    query: BrowseQuery,
): Int = countCached(query)
