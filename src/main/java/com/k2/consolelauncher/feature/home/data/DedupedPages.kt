package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.BrowsePages
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSection

/**
 * A [BrowsePages] view that hides a handful of suppressed rows from [inner] while keeping
 * the index contract — [loadRange], [findByKey] and [loadAll] all speak the same trimmed
 * coordinate space as [size].
 *
 * When [hiddenAt] is empty, range and section loads pass straight through to [inner].
 *
 * Assumes [hiddenAt] is strictly ascending. Building one is the caller's job.
 */
class DedupedPages private constructor(
    private val inner: BrowsePages,
    private val hiddenAt: IntArray,
) : BrowsePages {

    /**
     * Each hidden index is counted once, which relies on hiddenAt holding no duplicates; of()
     * guarantees this with distinct().
     */
    override val size: Int = inner.size - hiddenAt.size

    private val hiddenSet: Set<Int> by lazy(LazyThreadSafetyMode.NONE) { hiddenAt.toHashSet() }

    private var inheritedAliases: Map<ShortcutId, ShortcutId> = emptyMap()

    override suspend fun loadRange(start: Int, count: Int): List<ShortcutId> {
        if (hiddenAt.isEmpty()) return inner.loadRange(start, count)
        // Bounds are checked against the trimmed size; a negative start or non-positive count also
        // yields an empty list.
        if (start < 0 || count <= 0 || start >= size) return emptyList()
        // Map the trimmed start to an inner offset by skipping past hidden indices —
        // every hidden index at or before the mapped position advances it by one.
        // Ascending iteration converges in one pass because each step only widens
        // the gap already behind us.
        var innerStart = start
        for (h in hiddenAt) {
            if (h > innerStart) break
            innerStart++
        }
        // Over-request by hiddenAt.size so the filter pass still has enough raw entries
        // to produce `count` visible rows when every hidden index falls inside this
        // window. Dropping extras from the tail keeps the response cap stable.
        val raw = inner.loadRange(innerStart, count + hiddenAt.size)
        // Positions are checked in inner coordinates, so innerStart + i is the raw row's own
        // index.
        val keptIds = raw.filterIndexed { i, _ -> (innerStart + i) !in hiddenSet }
        return keptIds.take(count)
    }

    override suspend fun loadAll(): List<BrowseSection> {
        val raw = inner.loadAll()
        if (hiddenAt.isEmpty()) return raw
        val out = mutableListOf<BrowseSection>()
        for (section in raw) {
            var hiddenInSection = 0
            for (h in hiddenAt) {
                // Counts hidden rows in [firstItem, firstItem + itemCount); a section left with no
                // visible rows is dropped below.
                if (h >= section.firstItem && h < section.firstItem + section.itemCount) hiddenInSection++
            }
            val visibleCount = section.itemCount - hiddenInSection
            if (visibleCount <= 0) continue
            // Hidden rows before this section move its start back, e.g. hidden {2, 7} and
            // firstItem 10 gives firstItem 8.
            var shift = 0
            for (h in hiddenAt) {
                if (h < section.firstItem) shift++
            }
            out += BrowseSection(
                letter = section.letter,
                firstItem = section.firstItem - shift,
                itemCount = visibleCount,
            )
        }
        return out
    }

    /**
     * Snapshots [inner] and re-applies the current aliases to the frozen copy.
     */
    override suspend fun snapshot(): BrowsePages {
        val frozen = inner.snapshot()
        // An unchanged inner snapshot leaves nothing to re-apply — return this wrapper.
        if (frozen === inner) return this
        return of(frozen, inheritedAliases)
    }

    override val isLoading: Boolean get() = inner.isLoading

    override suspend fun findByKey(packageLabelKey: String): Int? {
        val innerIndex = inner.findByKey(packageLabelKey) ?: return null
        // Hidden rows are treated as not present in this view.
        if (innerIndex in hiddenSet) return null
        // Counts hidden rows strictly before innerIndex, e.g. hidden {1, 4} and innerIndex 6 gives
        // trimmed index 4.
        var shift = 0
        for (h in hiddenAt) {
            if (h < innerIndex) shift++
        }
        return innerIndex - shift
    }

    companion object {
        /**
         * Wraps [inner] so that the row of each alias key is hidden when its canonical
         * value is present, and records [aliases] on the wrapper. Returns [inner] when
         * nothing is hidden.
         */
        suspend fun of(
            inner: BrowsePages,
            aliases: Map<ShortcutId, ShortcutId>,
        ): BrowsePages {
            // No aliases or an empty source leaves nothing to hide, so the caller gets inner back
            // unwrapped.
            if (aliases.isEmpty() || inner.size == 0) return inner
            // Hide non-canonical rows whose canonical IS present in this window.
            // Pairs whose canonical id isn't in the window stay visible so the
            // non-canonical alias is findable by package+label lookups.
            val hidden = aliases.entries
                .filter { inner.findByKey(it.value.value) != null }
                .mapNotNull { inner.findByKey(it.key.value) }
                .distinct()
                .sorted()
            if (hidden.isEmpty()) return inner
            val wrapped = DedupedPages(
                inner = inner,
                hiddenAt = hidden.toIntArray(),
            )
            wrapped.inheritedAliases = aliases
            return wrapped
        }
    }
}
