package com.k2.consolelauncher.feature.home.presentation.browse

/** Section jumps and item count of a browsed list. */
class BrowseIndex(
    /** First-character groups, for the next/previous-section jump. */
    val sections: List<BrowseSection>,
    val itemCount: Int,
    /** Leading controls shown before the first item. */
    val leadingSlots: Int = 0,
)
