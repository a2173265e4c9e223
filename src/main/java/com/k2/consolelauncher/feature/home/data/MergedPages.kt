package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.BrowsePages
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSection

/**
 * Pages that interleave remote rows into local pages.
 *
 * Each remote row sits at its rank among the local rows; without ranks, the remote rows follow
 * all local rows.
 */
class MergedPages private constructor(
    private val localPages: BrowsePages,
    private val remoteIds: List<ShortcutId>,
    private val remoteRanks: IntArray?,
    private val remoteRuns: List<BrowseSection>,
) : BrowsePages {

    /** Final position of each remote row, measured from the start of the *merged* set. */
    private val positions: IntArray = IntArray(remoteIds.size) { r ->
        val localSpaceRank = remoteRanks?.get(r) ?: localPages.size
        // Adding r counts the earlier remote rows; ranks 0, 0, 2 give positions 0, 1, 4.
        localSpaceRank + r
    }

    override val size: Int = localPages.size + remoteIds.size

    override suspend fun loadRange(start: Int, count: Int): List<ShortcutId> {
        val end = minOf(start + count, size)
        if (start < 0 || start >= end) return emptyList()

        // positions is sorted, so the remote rows inside the range are one contiguous slice.
        val remoteLo = positions.lowerBound(start)
        val remoteHi = positions.lowerBound(end)
        // Every row in the range that is not a remote position is local, and local rows before
        // start number start minus remoteLo.
        val localCount = (end - start) - (remoteHi - remoteLo)
        val local = if (localCount > 0) {
            // Local index is the merged position minus the remote rows before it, so start 5 with
            // two remote rows earlier reads local from 3.
            localPages.loadRange(start - remoteLo, localCount)
        } else {
            emptyList()
        }

        // Two sorted streams, one merged walk: each local row takes the next non-remote slot.
        return buildList(end - start) {
            var remote = remoteLo
            var localIndex = 0
            for (position in start until end) {
                if (remote < remoteHi && positions[remote] == position) {
                    add(remoteIds[remote])
                    remote++
                } else {
                    // Stops the list early if the local pages return fewer rows than asked.
                    add(local.getOrNull(localIndex++) ?: break)
                }
            }
        }
    }

    override suspend fun loadAll(): List<BrowseSection> {
        val local = localPages.loadAll()
        val ranks = remoteRanks ?: return local

        // Each local band moves down by the remote rows ranked at or before its first item.
        val shifted = local.associateBy(
            keySelector = { it.letter },
            valueTransform = { section ->
                val shift = ranks.count { it <= section.firstItem }
                BrowseSection(section.letter, section.firstItem + shift, section.itemCount)
            },
        )

        // Remote runs join their letter's band, or add one.
        val merged = LinkedHashMap<Char, BrowseSection>(shifted)
        for (run in remoteRuns) {
            // A run's firstItem indexes the remote rows, so positions gives its merged row.
            val startRow = positions[run.firstItem]
            val existing = merged[run.letter]
            // A band shared by local and remote rows starts at the earlier of the two and counts
            // both.
            val first = if (existing == null) startRow else minOf(existing.firstItem, startRow)
            merged[run.letter] = BrowseSection(
                letter = run.letter,
                firstItem = first,
                itemCount = (existing?.itemCount ?: 0) + run.itemCount,
            )
        }
        // Sorting by first row keeps bands in display order once remote runs are added.
        return merged.values.sortedBy { it.firstItem }
    }

    override suspend fun snapshot(): BrowsePages = this

    override suspend fun findByKey(key: String): Int? {
        val remote = remoteIds.indexOf(ShortcutId.of(key))
        if (remote >= 0) return positions[remote]

        val position = localPages.findByKey(key) ?: return null
        // A local row moves down by every remote row ranked at or before it.
        val ranks = remoteRanks ?: return position
        // Ranks are compared in local space, so a local row at 3 with ranks 0, 3, 5 moves to 5.
        return position + ranks.count { it <= position }
    }

    override val isLoading: Boolean get() = localPages.isLoading

    /** First index whose value is >= [key]; the array is sorted ascending. */
    private fun IntArray.lowerBound(key: Int): Int {
        var low = 0
        var high = size
        while (low < high) {
            // Unsigned shift halves the sum without overflowing to a negative index.
            val mid = (low + high) ushr 1
            if (this[mid] < key) low = mid + 1 else high = mid
        }
        return low
    }

    companion object {
        suspend fun of(
            localPages: BrowsePages,
            pages: BrowsePages,
            visible: Set<ShortcutId>?,
            rankOf: suspend (ShortcutId) -> Int?,
        ): BrowsePages {
            // Without remote rows the local pages stand as they are.
            if (pages.size == 0) return localPages
            val loaded = pages.loadRange(0, pages.size)
            // A null visible set keeps every remote row.
            val remote = loaded.filter { visible == null || it in visible }
            if (remote.isEmpty()) return localPages

            val remoteRuns = when (visible) {
                null -> pages.loadAll()
                else -> pages.loadAll().mapNotNull { section ->
                    // Prefix counts of visible ids, so each run maps onto the filtered rows.
                    val prefix = IntArray(loaded.size + 1)
                    for (i in loaded.indices) {
                        prefix[i + 1] = prefix[i] + if (loaded[i] in visible) 1 else 0
                    }
                    val firstItem = prefix[section.firstItem]
                    // The end is clamped to the loaded count so a section past the end cannot
                    // overrun prefix.
                    val visibleTo = prefix[minOf(section.firstItem + section.itemCount, loaded.size)]
                    // A section whose rows are all hidden is dropped.
                    if (visibleTo == firstItem) {
                        null
                    } else {
                        BrowseSection(section.letter, firstItem, visibleTo - firstItem)
                    }
                }
            }

            // While the local pages are still loading, remote rows follow all local rows and add no bands.
            if (localPages.isLoading) return MergedPages(localPages, remote, null, emptyList())

            // Ranks are clamped to the local size and made non-decreasing, so positions stay sorted.
            val ranks = remote.map { rankOf(it) }
            // One missing rank drops all ranks, so the remote rows follow the local rows without
            // bands.
            if (ranks.any { it == null }) return MergedPages(localPages, remote, null, emptyList())
            val monotonic = IntArray(remote.size)
            var floor = 0
            for (i in monotonic.indices) {
                // Each rank is at least the previous one, so 4, 2, 7 with five local rows gives 4,
                // 4, 5.
                floor = maxOf(floor, ranks[i]!!.coerceIn(0, localPages.size))
                monotonic[i] = floor
            }
            return MergedPages(localPages, remote, monotonic, remoteRuns)
        }
    }
}
