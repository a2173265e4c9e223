package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest
import java.util.LinkedHashSet

internal suspend fun RetroScrapeService.scrapeIfNeededBody(entity: ShortcutEntity, force: Boolean) {
    // An existing custom icon skips scraping unless forced.
    if (imageService.getCustomImageFile(entity, ImageType.Icon) != null && !force) return

    scrapeSingle(
        PendingScrapeRequest(
            entity = entity,
            retryRoles = LinkedHashSet(pendingRequests),
            forUi = force
        )
    )
}
