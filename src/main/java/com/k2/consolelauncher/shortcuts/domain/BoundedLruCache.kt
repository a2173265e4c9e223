/*
 * A map capped at maxEntries: access order lets reads refresh recency, and any insert past the cap
 * evicts the least recently used entry.
 */
package com.k2.consolelauncher.shortcuts.domain

internal class BoundedLruCache<K : Any, V>(private val maxEntries: Int) {
    init {
        require(maxEntries > 0) { "maxEntries must be positive" }
    }

    val map =
        object : LinkedHashMap<K, V>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
                return size > maxEntries
            }
        }
}
