/*
 * Returns an empty list when hidden items are included; otherwise returns the repository's base
 * layout for the id, requested with false.
 */
package com.k2.consolelauncher.shortcuts.data

private class HiddenBaseLoader(
    private val includeHidden: Boolean,
    private val repository: BrowsePagingRepository,
    private val id: BrowsePagingRepository.BaseId,
) {
    suspend operator fun invoke(): List<Any> {
        return if (includeHidden) {
            emptyList()
        } else {
            repository.baseLayout(id, false)
        }
    }
}
