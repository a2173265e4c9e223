/*
 * Fetches the layout for an id through the repository's cached helper, keyed in idCache and backed
 * by a BrowseLoader for that id.
 */
package com.k2.consolelauncher.shortcuts.data

private class LayoutLoader(
    private val repository: BrowsePagingRepository,
    private val id: BrowsePagingRepository.BaseId,
) {
    suspend operator fun invoke(): Any {
        return repository.cached(
            repository.idCache,
            id,
            true,
            BrowseLoader(1, id, repository),
        )
    }
}
