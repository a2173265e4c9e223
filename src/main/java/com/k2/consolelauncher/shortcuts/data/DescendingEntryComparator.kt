/*
 * Orders pairs by the lastPlayed value of their first element, largest first, because it compares
 * right before left.
 */
package com.k2.consolelauncher.shortcuts.data

class DescendingEntryComparator : Comparator<Pair<BrowsePagingRepository.Entry, *>> {
    override fun compare(
        left: Pair<BrowsePagingRepository.Entry, *>,
        right: Pair<BrowsePagingRepository.Entry, *>,
    ): Int {
        return compareValues(right.first.lastPlayed, left.first.lastPlayed)
    }
}
