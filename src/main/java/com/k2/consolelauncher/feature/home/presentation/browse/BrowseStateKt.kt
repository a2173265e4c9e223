/*
 * Builds the browse list state that the screen shows. pagedListData creates a lazily paged list
 * and starts loading its first page, while toListData converts a fully loaded list eagerly.
 * followUps then refines a state that has already been emitted: it swaps in a newer page snapshot
 * and adds section labels, sending each change through the emit callback. withSections adds labels
 * only to large sectioned lists and wraps the label load in a ClTrace begin/end pair.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.BrowsePages
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

val sortTypes = listOf(SortType.Alphabetical, SortType.RecentlyPlayed, SortType.Default)

internal suspend fun followUps(
        listData: BrowseListData,
        pages: BrowsePages,
        hasSections: Boolean,
        targetPackage: String?,
        emit: suspend (BrowseListData) -> Unit
) {
    // When snapshot returns the very same object, the refresh branch is skipped; identity is
    // compared, not equality.
    val latest = pages.snapshot()
    val paged = listData.paged
    val base =
            if (latest !== pages && paged != null) {
                paged.pages = latest
                paged.sizeState.intValue = latest.size
                // An indexOfKey below zero means the target is not among the loaded keys, so
                // locate is asked to find it in the new snapshot.
                if (targetPackage != null && paged.indexOfKey(targetPackage) < 0)
                        paged.locate(targetPackage)
                val refreshed =
                        listData.copy(index = BrowseIndex(emptyList(), latest.size))
                // The refreshed state is emitted before the section labels load, so the list
                // updates without waiting on loadAll.
                emit(refreshed)
                refreshed
            } else listData
    // withSections returns the same instance when it adds nothing, so there are at most two
    // emissions: one refresh and one with labels.
    base.withSections(latest, hasSections).let { if (it !== base) emit(it) }
}

internal suspend fun pagedListData(
        pages: BrowsePages,
        scope: CoroutineScope,
        targetPackage: String?,
        dataFor: suspend (List<ShortcutId>) -> List<ShortcutData>,
        buildViewState: suspend (ShortcutData) -> ShortcutViewState
): BrowseListData {
    val paged =
            PagedBrowseItems(
                    pages = pages,
                    scope = scope,
                    dataFor = dataFor,
                    buildViewState = buildViewState
            )
    // Start loading the first page before locating the target page.
    if (paged.size > 0) paged.ensurePage(0)
    if (targetPackage != null) {
        val cookie = ClTrace.begin("CL.browse.locate")
        try {
            paged.locate(targetPackage)
        } finally {
            ClTrace.end(cookie, "CL.browse.locate")
        }
    }
    return BrowseListData(
            viewStates = emptyList(),
            shortcutDataList = emptyList(),
            index = BrowseIndex(emptyList(), pages.size),
            paged = paged,
            approximate = pages.isLoading
    )
}

internal suspend fun BrowseList.toListData(
        transform: suspend (ShortcutData) -> ShortcutViewState
): BrowseListData {
    // At most four transforms run at the same time.
    val itemStates =
            coroutineScope {
                val gate = Semaphore(4)
                // awaitAll keeps the results in item order, so itemStates lines up index by index
                // with items.
                items.map { item -> async { gate.withPermit { transform(item) } } }.awaitAll()
            }
    return BrowseListData(itemStates, items, index)
}

internal suspend fun BrowseListData.withSections(
        pages: BrowsePages,
        hasSections: Boolean
): BrowseListData {
    // Lists under 40 entries, for example 39, get no section index and are returned unchanged.
    if (!hasSections || pages.size < 40) return this
    val label = "CL.browse.sections"
    val cookie = ClTrace.begin(label)
    val labels =
            try {
                pages.loadAll()
            } finally {
                ClTrace.end(cookie, label)
            }
    // Empty labels keep the existing index rather than replacing it.
    if (labels.isEmpty()) return this
    return copy(index = BrowseIndex(labels, pages.size))
}
