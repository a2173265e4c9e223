package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest

/**
 * Delegates the whole batch to runBatchOn without extra handling.
 */
private suspend fun RetroScrapeService.runBatch(requests: List<PendingScrapeRequest>) { // /hs:72a67f2d
    runBatchOn(requests)
}
