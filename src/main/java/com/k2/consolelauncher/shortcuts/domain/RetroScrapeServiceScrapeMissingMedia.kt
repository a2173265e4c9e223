package com.k2.consolelauncher.shortcuts.domain

internal suspend fun RetroScrapeService.scrapeMissingMediaBody(entity: ShortcutEntity) {
    // Only RetroEntity has missing media fetched here; other entities return unchanged.
    if (entity !is RetroEntity) return
    val missingTypes = pendingRequests.filter { type ->
        imageService.getCustomImageFile(entity, type) == null
    }
    // Nothing is fetched when every pending type already has a custom image.
    if (missingTypes.isEmpty()) return

    val systemName = getSystemName(entity)
    val gameTitle = getTitleOverride(entity)
    screenScraperFallback(entity, gameTitle, systemName, missingTypes)
}
