package com.k2.consolelauncher.shortcuts.data.db

/** A [BaseLayout] with the [excluded] keys counted out of each row's section. */
class FilteredLayout(val base: BaseLayout, val excluded: List<BrowseKey>) {

    val segmentCount: Int = base.anchors.size

    /** Index into [excluded] of the first excluded key in each row's section. */
    val excludedStarts: IntArray = run {
        // Assumes excluded is sorted by the base comparator. The last row has no next anchor, so
        // it takes all remaining keys. The final slot is a sentinel equal to excluded.size.
        val e = IntArray(segmentCount + 1)
        var ei = 0
        for (r in 0 until segmentCount) {
            e[r] = ei
            val anchor = base.anchors.getOrNull(r + 1)
            while (ei < excluded.size && (anchor == null || base.base.comparator.compare(excluded[ei], anchor) < 0)) {
                ei++
            }
        }
        e[segmentCount] = excluded.size
        e
    }

    /** Start position of each row's section once the excluded keys are taken out. */
    val visibleStarts: IntArray = run {
        val s = IntArray(segmentCount + 1)
        for (i in 0 until segmentCount) {
            val n = base.every * i
            // The last section can be short: with every 50 and total 120, row 2 has 20 rows. The
            // section's excluded keys are then subtracted.
            val len = kotlin.math.min(base.every, base.total - n)
            s[i + 1] = s[i] + len - (excludedStarts[i + 1] - excludedStarts[i])
        }
        s
    }

    /**
     * Letter sections of the visible rows as (letter, start, count), in list order: the base's
     * letter counts less the excluded keys of each letter; letters left with no rows are dropped.
     */
    fun sections(): List<Triple<String, Int, Int>> {
        val excludedPerLetter = SectionsGrouping(excluded).eachCount()
        var start = 0
        return base.letterCounts.mapNotNull { (letter, count) ->
            val visible = count - (excludedPerLetter[letter] ?: 0)
            if (visible > 0) Triple(letter, start, visible).also { start += visible } else null
        }
    }

    companion object {
        /**
         * Builds the base layout of [base] with an anchor every [every] rows, and counts out the
         * hidden rows unless [showHidden] and the played rows when [unplayedOnly].
         */
        suspend fun build(dao: BrowseDao, base: BrowseBase, showHidden: Boolean, unplayedOnly: Boolean, every: Int): FilteredLayout {
            val layout = dao.baseLayout(base, every)
            val hidden = if (showHidden) emptyList() else dao.baseRows(base, false)
            // A played row that is also hidden is already in the hidden rows unless hidden rows
            // are shown.
            val played = if (unplayedOnly) dao.baseRows(base, true).filter { showHidden || !it.marked } else emptyList()
            return FilteredLayout(layout, (hidden + played).map { it.key }.sortedWith(base.comparator))
        }
    }
}
