/*
 * Single-shortcut counterpart of the batch variant: it removes duplicate requested types, returns
 * without scraping when the list is empty, and otherwise sends one non-overriding request to
 * scrapeRequest.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest

internal suspend fun RetroScrapeService.scrapeTypesIfNeededBlock(
    entity: ShortcutEntity,
    types: List<ImageType>,
) {
    val missingTypes = LinkedHashSet(types)
    if (missingTypes.isEmpty()) return
    scrapeRequest(
        PendingScrapeRequest(
            entity = entity,
            directTypes = missingTypes,
            overrideExisting = false,
            sequence = 0L,
        ),
    )
}
