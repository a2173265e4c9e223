/*
 * Requests a fresh scrape of a single image type for one shortcut.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest

internal suspend fun RetroScrapeService.scrapeTypeBlock(
    entity: ShortcutEntity,
    type: ImageType,
) {
    // Passes overrideExisting true, unlike the IfNeeded variants, which pass false.
    scrapeRequest(
        PendingScrapeRequest(
            entity = entity,
            directTypes = linkedSetOf(type),
            overrideExisting = true,
            sequence = 0L,
        ),
    )
}
