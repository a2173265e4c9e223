package com.k2.consolelauncher.scraper.iidb

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps requests to iiDB at least [minIntervalMs] apart. Callers take turns under a mutex,
 * so concurrent lookups are spaced one after another.
 */
class IidbRateLimiter(
    private val minIntervalMs: Long = 1_000L,
    private val now: () -> Long = System::currentTimeMillis,
    private val sleep: suspend (Long) -> Unit = { delay(it) },
) {
    private val mutex = Mutex()
    private var lastRequestTime: Long? = null

    /** Suspends until a request may go out, then books the slot. */
    suspend fun awaitTurn() = mutex.withLock {
        val last = lastRequestTime
        if (last != null) {
            // Counts from the last booked send, so a caller arriving after the interval has passed
            // gets zero or a negative wait and does not sleep. Example: last 5000, interval 1000,
            // now 5400 waits 600.
            val wait = last + minIntervalMs - now()
            if (wait > 0) sleep(wait)
        }
        // Read after sleeping and still under the lock, so the next caller is spaced from this
        // send. The first call never waits.
        lastRequestTime = now()
    }
}
