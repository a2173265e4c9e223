/*
 * Memoizes the suspend scan's answer per cache key, keeping at most capacity answers and evicting
 * the least recently read one once that is exceeded.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ArtTransparencyCache(
    private val capacity: Int = 512,
    private val scan: suspend (cacheKey: String) -> Boolean,
) {
    private val mutex = Mutex()
    private val answers = object : LinkedHashMap<String, Boolean>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Boolean>): Boolean =
            size > capacity
    }

    /**
     * The mutex serializes every lookup, so concurrent calls for one key run scan once; if scan
     * throws, nothing is stored.
     */
    suspend fun hasTransparency(cacheKey: String): Boolean = mutex.withLock {
        answers[cacheKey]?.let { return@withLock it }
        scan(cacheKey).also { answers[cacheKey] = it }
    }
}
