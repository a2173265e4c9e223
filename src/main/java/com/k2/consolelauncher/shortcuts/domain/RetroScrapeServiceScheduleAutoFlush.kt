package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.delay

internal suspend fun RetroScrapeService.scheduleAutoFlushBody() {
    // Waits half a second before starting the auto processor.
    delay(500L)
    startAutoProcessor()
}
