package com.k2.consolelauncher.core.domain

import android.os.SystemClock
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/** Scraping's tunables, set by the platform at start-up. */
object ScrapeTuning {
    /** Monotonic milliseconds for scrape timing. */
    @JvmField
    var clock: () -> Long = { SystemClock.elapsedRealtime() }

    /** Caps how many image conversions decode and encode at once. */
    @JvmField
    val imageLimiter = ImageLimiter(2)
}

/** Runs blocks with at most [permits] of them at a time. */
class ImageLimiter(permits: Int) {
    private val semaphore = Semaphore(permits)

    suspend fun <T> runLimited(block: suspend () -> T): T = semaphore.withPermit { block() }
}
