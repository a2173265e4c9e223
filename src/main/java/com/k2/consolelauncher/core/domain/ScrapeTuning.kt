package com.k2.consolelauncher.core.domain

import android.os.SystemClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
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

    /** How many requests of one scrape batch run at once. */
    @JvmField
    var maxConcurrency: Int = 4

    /** The metadata batch window while a large scrape pass (8 or more requests) runs. */
    @JvmField
    var metadataBatchWindowMsWhileLargePass: Long = 3_000L

    /** Whether large passes run on [largePassDispatcher] rather than on the caller's context. */
    @JvmField
    var largePass_useDefaultDispatcher: Boolean = true

    @JvmField
    var largePassDispatcher: CoroutineDispatcher = Dispatchers.Default
}

/** Runs blocks with at most [permits] of them at a time. */
class ImageLimiter(permits: Int) {
    private val semaphore = Semaphore(permits)

    suspend fun <T> runLimited(block: suspend () -> T): T = semaphore.withPermit { block() }
}
