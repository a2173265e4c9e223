/*
 * Serializes callers on one mutex, so each waits out the gap since the previous caller's recorded
 * time before recording its own.
 */
package com.k2.consolelauncher.scraper.domain

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ScreenScraperRateLimiter {
    private val mutex = Mutex()
    private var lastRequestTime = 0L

    // Keeps requests at least two seconds apart.
    suspend fun awaitRateLimit() {
        mutex.withLock {
            val now = System.currentTimeMillis()
            val elapsed = now - lastRequestTime
            if (elapsed < 2000) {
                delay(2000 - elapsed)
            }
            // Re-read after the delay, so the next gap counts from this caller's release.
            lastRequestTime = System.currentTimeMillis()
        }
    }
}
