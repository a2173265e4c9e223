/*
 * Builds the browsed list. Shortcuts are kept if they pass the rom-dir predicate, the hidden
 * filter, the unplayed filter (lastPlayed of zero) and the title query. They are then ordered by
 * title or by sortShortcuts, with romdir entries moved last. The result also carries an index
 * whose sections are filled only for alphabetical lists.
 */
@file:JvmName("BrowseListKt")

package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.domain.initialLetter
import com.k2.consolelauncher.core.domain.normalizeForSearch
import com.k2.consolelauncher.core.domain.sortKey
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.sortShortcuts

internal fun buildBrowseList(
    shortcuts: List<ShortcutData>,
    filter: BrowseFilter,
    sortType: SortType,
    shortcutLocation: ShortcutLocation,
    byRomDir: (ShortcutData) -> Boolean,
): BrowseList {
    // The query is trimmed and normalized once, and each title is normalized the same way, so the
    // contains check compares like with like.
    val query = normalizeForSearch(filter.query.trim())

    val filtered = shortcuts.filter {
        byRomDir(it) &&
                (filter.showHidden || !it.metadata.commonMetadata.hidden) &&
                (!filter.unplayedOnly || it.metadata.commonMetadata.lastPlayed == 0L) &&
                (query.isEmpty() || normalizeForSearch(it.runtimeInfo.displayTitle).contains(query, ignoreCase = false))
    }

    val alpha = isAlphabetical(sortType, shortcutLocation)
    val sorted = if (alpha) filtered.sortedByTitle() else sortShortcuts(filtered, sortType, shortcutLocation)
    // Entries whose id starts with the romdir prefix go after all others and are title-sorted
    // among themselves; with none, the sorted order stands unchanged.
    val (items, romDirs) = sorted.partition { !it.entity.id.startsWith("romdir_", ignoreCase = false) }
    val ordered = if (romDirs.isEmpty()) sorted else items + romDirs.sortedByTitle()

    // Long alphabetical lists get first-letter sections for jumping.
    val sections = if (alpha && ordered.size >= 40) {
        val titles = ordered.map { it.runtimeInfo.displayTitle }
        val result = ArrayList<BrowseSection>()
        var initial = '#'
        var start = 0
        // A section closes whenever the initial letter changes: Apple, Avocado, Banana gives (A,
        // 0, 2) in the loop, then (B, 2, 1) after it.
        titles.forEachIndexed { i, title ->
            val letter = initialLetter(title)
            if (i == 0) {
                initial = letter
            } else if (letter != initial) {
                result.add(BrowseSection(initial, start, i - start))
                initial = letter
                start = i
            }
        }
        if (titles.isNotEmpty()) {
            result.add(BrowseSection(initial, start, titles.size - start))
        }
        result
    } else {
        emptyList()
    }
    return BrowseList(ordered, BrowseIndex(sections, ordered.size))
}

/**
 * Default sort counts as alphabetical only at the Platform location, and sorts other than
 * Alphabetical and Default never do.
 */
internal fun isAlphabetical(sort: SortType, location: ShortcutLocation): Boolean =
    when (sort) {
        SortType.Alphabetical -> true
        SortType.Default -> location == ShortcutLocation.Platform
        else -> false
    }

/** Add entries first, then the rest by title sort key. */
internal fun List<ShortcutData>.sortedByTitle(): List<ShortcutData> {
    val (pinned, rest) = partition { it.entity is AddEntity }
    // Each sort key is computed once per item, and the stable sort keeps items with equal keys in
    // input order.
    return pinned + rest.map { it to sortKey(it.runtimeInfo.displayTitle) }.sortedBy { it.second }.map { it.first }
}
