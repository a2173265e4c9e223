package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.LogCategory
internal suspend fun RetroScrapeService.awaitStorage() { // /hs:d18b6346
    try {
        // Exceptions from the flush are logged rather than rethrown to the caller.
        metadataBatcher.cancelAndFlush()
    } catch (t: Exception) {
        ClLog.log(LogCategory.Storage, LogLevel.Error, "RetroScrapeService", "Storing scraped metadata failed", t)
    }
}
