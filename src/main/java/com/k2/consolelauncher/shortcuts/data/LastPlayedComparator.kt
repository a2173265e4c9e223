/*
 * Sorts entries by lastPlayed in descending order by comparing negated values, so 5 sorts before
 * 3.
 */
package com.k2.consolelauncher.shortcuts.data

class LastPlayedComparator : Comparator<BrowsePagingRepository.Entry> {
    override fun compare(left: BrowsePagingRepository.Entry, right: BrowsePagingRepository.Entry): Int {
        return compareValues(-left.lastPlayed, -right.lastPlayed)
    }
}
