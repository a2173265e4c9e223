package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ArtFallbacks
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest
import com.k2.consolelauncher.core.model.LogCategory
internal suspend fun RetroScrapeService.scrapeRoleIfNeededBody(entity: ShortcutEntity, role: ImageRole) {
    // Any failure here is logged instead of propagated to the caller
    try {
        // Fallbacks are looked up before the enabled check, so a throw from either is caught and
        // logged.
        val fallbacks = ArtFallbacks.fallbacksFor(role)
        if (!isScrapeEnabledFor(entity, role)) return
        // Only this role is forced, carrying its fallbacks.
        scrapeSingle(PendingScrapeRequest(entity = entity, forcedRoles = mutableMapOf(role to fallbacks)))
    } catch (e: Exception) {
        ClLog.error(
            LogCategory.Storage,
            LogLevel.Error,
            "RetroScrapeService",
            "Fatal error in scrapeRoleIfNeeded for entity: ${entity.id}",
            e
        )
    }
}
