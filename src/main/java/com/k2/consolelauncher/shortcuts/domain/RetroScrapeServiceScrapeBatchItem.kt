package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PreparedScrapeRequest
import kotlinx.coroutines.sync.Semaphore
import com.k2.consolelauncher.core.model.LogCategory
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Scrapes one request under the shared gate. The pending count and pending-set removal settle even
 * on failure or cancellation.
 */
internal suspend fun RetroScrapeService.scrapeBatchItem( // /hs:91a688d6
    gate: Semaphore,
    request: PreparedScrapeRequest,
    pendingCount: AtomicInteger,
) {
    try {
        try {
            gate.acquire()
            try {
                if (request.request.directTypes.isNotEmpty()) {
                    clearScrapeState(request.request.entity.id())
                }
                try {
                    val scrapedAt = System.nanoTime()
                    try {
                        processPreparedRequest(request)
                    } finally {
                        // Timed in finally so failed attempts are measured too.
                        ScrapeStageStats.record(System.nanoTime() - scrapedAt, "game")
                    }
                } catch (cause: CancellationException) {
                    // Cancellation propagates instead of being logged and counted as a failed
                    // scrape.
                    throw cause
                } catch (t: Exception) {
                    ClLog.log(LogCategory.Storage, LogLevel.Error, "RetroScrapeService", "Batch scrape failed for '${request.title}'", t)
                    request.failed = true
                    request.failures.add(ScrapeFailureClassifier.classify(t))
                    request.missed = true
                }
                // Runs after the catch so failed attempts are recorded as well. It is skipped on
                // cancellation.
                recordAttempt(request.request, failed = request.failed)
            } finally {
                // Released before the settle wait, so waiting on storage never holds a gate slot.
                gate.release()
            }
        } finally {
            // Flush remaining results when the last request in the batch is done.
            val settleStarted = System.nanoTime()
            try {
                // Only the item that drops the count to zero flushes. The others wait for pending
                // writes.
                if (pendingCount.decrementAndGet() == 0) {
                    metadataBatcher.cancelAndFlush()
                } else {
                    metadataBatcher.awaitWritten()
                }
            } finally {
                ScrapeStageStats.record(System.nanoTime() - settleStarted, "settleWait")
            }
        }
    } finally {
        removeFromPending(request.request)
    }
}
