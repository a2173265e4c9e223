/*
 * Builds one non-overriding scrape request for each shortcut whose type list is not empty. It
 * sends them all to scrapeRequests in a single call and returns that call's map.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService.PendingScrapeRequest

internal suspend fun RetroScrapeService.scrapeTypesIfNeededBatchBlock(
    requests: List<Pair<ShortcutEntity, List<ImageType>>>,
): Map<*, *> {
    val pendingRequests =
        requests.mapNotNull { request ->
            val missingTypes = LinkedHashSet(request.second)
            if (missingTypes.isEmpty()) {
                null
            } else {
                PendingScrapeRequest(
                    entity = request.first,
                    directTypes = missingTypes,
                    overrideExisting = false,
                    sequence = 0L,
                )
            }
        }
    // If the input was empty or every entry had an empty list, scrapeRequests is never called.
    if (pendingRequests.isEmpty()) return emptyMap<Any?, Any?>()

    return scrapeRequests(pendingRequests)
}
