package com.k2.consolelauncher.shortcuts.data.db

/** A [BaseLayout] with the [excluded] keys counted out of each row's section. */
class FilteredLayout(val layout: BaseLayout, val excluded: List<BrowseKey>) {

    val rowCount: Int = layout.anchors.size

    /** Index into [excluded] of the first excluded key in each row's section. */
    val excludedBefore: IntArray = run {
        // Assumes excluded is sorted by the base comparator. The last row has no next anchor, so
        // it takes all remaining keys. The final slot is a sentinel equal to excluded.size.
        val e = IntArray(rowCount + 1)
        var ei = 0
        for (r in 0 until rowCount) {
            e[r] = ei
            val anchor = layout.anchors.getOrNull(r + 1)
            while (ei < excluded.size && (anchor == null || layout.base.comparator.compare(excluded[ei], anchor) < 0)) {
                ei++
            }
        }
        e[rowCount] = excluded.size
        e
    }

    /** Start position of each row's section once the excluded keys are taken out. */
    val sectionOffsets: IntArray = run {
        val s = IntArray(rowCount + 1)
        for (i in 0 until rowCount) {
            val n = layout.every * i
            // The last section can be short: with every 50 and total 120, row 2 has 20 rows. The
            // section's excluded keys are then subtracted.
            val len = kotlin.math.min(layout.every, layout.total - n)
            s[i + 1] = s[i] + len - (excludedBefore[i + 1] - excludedBefore[i])
        }
        s
    }
    private val sections by lazy {
        SectionsGrouping(layout.anchors).eachCount()
    }
}
