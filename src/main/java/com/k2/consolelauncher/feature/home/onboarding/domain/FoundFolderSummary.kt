package com.k2.consolelauncher.feature.home.onboarding.domain

/**
 * Count of found folders, with the names listed and how many more were left out of the list.
 */
data class FoundFolderSummary(
    val count: Int,
    val names: List<String>,
    val more: Int
)

/** A found root's folders: all of them counted, the first three by name listed, the rest as more. */
fun foundFolderSummary(folders: List<String>): FoundFolderSummary {
    val names = folders.sortedWith(FoundFolderSummaryComparator()).take(3)
    return FoundFolderSummary(folders.size, names, folders.size - names.size)
}
