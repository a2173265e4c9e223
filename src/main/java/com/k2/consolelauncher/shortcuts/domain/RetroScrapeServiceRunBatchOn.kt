package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.domain.ScrapeTuning
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal suspend fun RetroScrapeService.runBatchOnBody(
    requests: List<PendingScrapeRequest>
): Map<ShortcutId, ScrapeFailureKind> = coroutineScope {
    val tStart = System.nanoTime()
    val prepared = try {
        prepareRequests(requests)
    } finally {
        // Prepare time is recorded even when preparation throws.
        ScrapeStageStats.record(System.nanoTime() - tStart, "prepare")
    }

    // At least one permit, so a zero or negative tuning value cannot stall every worker.
    val limiter = Semaphore(ScrapeTuning.maxConcurrency.coerceAtLeast(1))
    // Shared with every worker; starts at the batch size
    val remaining = AtomicInteger(prepared.size)

    try {
        // Every request gets its own coroutine; the semaphore caps how many run at once.
        prepared.map { request ->
            launch {
                limiter.withPermit {
                    processRequest(request, remaining)
                }
            }
        }.joinAll()

        // Only missed requests appear in the result; an empty map means none were missed.
        prepared.mapNotNull { request ->
            if (!request.missed) return@mapNotNull null
            // A retryable failure outranks the generic kinds; otherwise a matched request that got
            // no art reports NoArt and an unmatched one NoMatch.
            val failure = request.failures.toList().firstOrNull { it.isRetryable() }
                ?: if (request.matched) ScrapeFailureKind.NoArt else ScrapeFailureKind.NoMatch

            ShortcutId.of(request.request.entity.id) to failure
        }.toMap()
    } finally {
        // Pending writes are flushed even if the batch is cancelled or a worker throws.
        withContext(NonCancellable) {
            flushPendingWrites()
        }
    }
}
