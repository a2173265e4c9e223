package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType

internal fun sortShortcuts(
    list: List<ShortcutData>,
    sortType: SortType,
    location: ShortcutLocation,
): List<ShortcutData> {
    val result = when (sortType) {

        SortType.Default -> {
            when (location) {
                // Platform shortcuts get name order by default; every other location keeps the
                // incoming order.
                ShortcutLocation.Platform -> list.sortedByLoweredTitle()
                else -> list
            }
        }

        SortType.Name -> {
            list.sortedByLoweredTitle()
        }

        SortType.ReleaseDate -> {
            // Titles are lowercased once per item rather than on every comparison; newest first,
            // ties by title.
            list.map { shortcut -> Pair(shortcut, shortcut.runtimeInfo.title.lowercase()) }
                .sortedWith(
                    compareByDescending<Pair<ShortcutData, String>> { (shortcut, _) ->
                        shortcut.metadata.info.sortValue
                    }
                        .thenBy { (_, title) -> title }
                )
                .map { (shortcut, _) -> shortcut }
        }

        SortType.Auto -> {
            list.sortedWith(
                compareBy<ShortcutData> { shortcut ->
                    shortcut.entity.autoSortTier()
                }.thenBy { shortcut ->
                    val entity = shortcut.entity
                    // App and retro entries sort newest first within their tier by negating
                    // sortValue; other entities go by lowercased title.
                    if (entity is AppEntity || entity is RetroEntity) {
                        -shortcut.metadata.info.sortValue
                    } else {
                        shortcut.runtimeInfo.title.lowercase()
                    }
                })
        }
    }
    // Add entries are moved to the front, keeping the order within each part
    if (result.any { it.entity is AddEntity }) {
        // partition is stable, so add entries and the rest keep the order the sort gave them.
        val (addEntries, others) = result.partition { it.entity is AddEntity }
        return addEntries + others
    }
    return result
}

/**
 * Case-insensitive order; sortedBy is stable, so equal titles keep their input order.
 */
private fun List<ShortcutData>.sortedByLoweredTitle(): List<ShortcutData> {
    return this
        .map { shortcut -> Pair(shortcut, shortcut.runtimeInfo.title.lowercase()) }
        .sortedBy { (_, title) -> title }
        .map { (shortcut, _) -> shortcut }
}
