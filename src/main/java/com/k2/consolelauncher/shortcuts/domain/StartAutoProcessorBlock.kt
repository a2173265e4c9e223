/*
 * Drains the shared pending-request map in batches until it is empty. Each pass holds
 * autoRequestMutex while it cancels any flush job, takes up to SCRAPE_AUTO_BATCH_SIZE requests in
 * ascending sequence order and removes them by shortcut id; the batch is processed after the lock
 * is released. When a batch fails, the error is logged and each of its requests is recorded as
 * missed.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.model.ShortcutId
internal suspend fun RetroScrapeService.startAutoProcessorBlock() {
    while (true) {
        val batch =
            autoRequestMutex.withLock {
                autoFlushJob?.cancel()
                autoFlushJob = null
                if (pendingRequests.isEmpty()) {
                    emptyList()
                } else {
                    // With 30 requests queued, pass one takes the 25 lowest sequences, pass two
                    // takes the other 5, and pass three finds none and ends the loop.
                    pendingRequests.values.sortedBy { request -> request.sequence }
                        .take(SCRAPE_AUTO_BATCH_SIZE)
                        .toList()
                        .also { selected ->
                            selected.forEach { request ->
                                pendingRequests.remove(ShortcutId.of(request.entity.id))
                            }
                        }
                }
            }

        if (batch.isEmpty()) break

        try {
            processBatch(batch)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, SCRAPE_LOG_TAG, "Auto-scrape batch failed", error)
            batch.forEach { request ->
                recordAttempt(
                    request = request,
                    missed = true,
                )
            }
        }
    }
}
