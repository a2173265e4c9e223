/*
 * Orders shortcut lists for display by a sort type and, for the default sort, by the location
 * shown. sortShortcuts records each shortcut's input position in an identity map, picks a
 * comparator per sort type, then moves Add entries to the front. The private title helper is
 * shared by the default and alphabetical cases. LoadShortcutsUseCase holds no state, and its
 * repository constructor discards its argument.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType

class LoadShortcutsUseCase() {
    constructor(repository: ShortcutIndexRepository) : this()
}

internal fun sortShortcuts(
    list: List<ShortcutData>,
    sortType: SortType,
    location: ShortcutLocation,
): List<ShortcutData> {
    // Entities carry no creation time; the input follows insertion order, so a later index means
    // added more recently.
    val sortValue = java.util.IdentityHashMap<ShortcutData, Int>().apply { list.forEachIndexed { i, s -> put(s, i) } }
    val result = when (sortType) {

        SortType.Default -> {
            when (location) {
                // Only the Platform location is sorted by title here; every other location keeps
                // the input order.
                ShortcutLocation.Platform -> list.sortedByLoweredTitle()
                else -> list
            }
        }

        SortType.Alphabetical -> {
            list.sortedByLoweredTitle()
        }

        // Newest first by input position, so with three items the one at index 2 comes first.
        SortType.RecentlyAdded -> {
            list.map { shortcut -> Pair(shortcut, shortcut.runtimeInfo.displayTitle.lowercase()) }
                .sortedWith(
                    compareByDescending<Pair<ShortcutData, String>> { (shortcut, _) ->
                        sortValue.getValue(shortcut)
                    }
                        .thenBy { (_, title) -> title }
                )
                .map { (shortcut, _) -> shortcut }
        }

        // Most recently played first; items with equal lastPlayed values are ordered by lowercased
        // title.
        SortType.RecentlyPlayed -> {
            list.map { shortcut -> Pair(shortcut, shortcut.runtimeInfo.displayTitle.lowercase()) }
                .sortedWith(
                    compareByDescending<Pair<ShortcutData, String>> { (shortcut, _) ->
                        shortcut.metadata.commonMetadata.lastPlayed
                    }
                        .thenBy { (_, title) -> title }
                )
                .map { (shortcut, _) -> shortcut }
        }

        // Orders by the tier from autoSortTier first, then within each tier by the key chosen
        // below.
        SortType.Auto -> {
            list.sortedWith(
                compareBy<ShortcutData> { shortcut ->
                    autoSortTier(shortcut.entity)
                }.thenBy { shortcut ->
                    val entity = shortcut.entity
                    if (entity is AppEntity || entity is RetroEntity) {
                        -sortValue.getValue(shortcut)
                    } else {
                        shortcut.runtimeInfo.displayTitle.lowercase()
                    }
                })
        }
    }
    // Add entries are moved to the front, keeping the order within each part
    if (result.any { it.entity is AddEntity }) {
        // partition is order-preserving, so [B, Add1, A, Add2] becomes [Add1, Add2, B, A].
        val (addEntries, others) = result.partition { it.entity is AddEntity }
        return addEntries + others
    }
    return result
}

/**
 * Each title is lowercased once before sorting. The sort is stable, so equal titles keep their
 * input order.
 */
private fun List<ShortcutData>.sortedByLoweredTitle(): List<ShortcutData> {
    return this
        .map { shortcut -> Pair(shortcut, shortcut.runtimeInfo.displayTitle.lowercase()) }
        .sortedBy { (_, title) -> title }
        .map { (shortcut, _) -> shortcut }
}
