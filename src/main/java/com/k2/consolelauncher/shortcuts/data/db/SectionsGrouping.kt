/*
 * Groups browse keys by their letter, null forming its own group, for per-letter counts via
 * eachCount.
 */
package com.k2.consolelauncher.shortcuts.data.db

class SectionsGrouping(val source: Iterable<BrowseKey>) : Grouping<BrowseKey, String?> {
    override fun sourceIterator() = source.iterator()
    override fun keyOf(element: BrowseKey): String? = element.letter
}
