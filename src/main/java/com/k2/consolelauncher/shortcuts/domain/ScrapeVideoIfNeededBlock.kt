package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

internal suspend fun RetroScrapeService.scrapeVideoIfNeededBlock(
    entity: ShortcutEntity,
) {
    // Only RetroEntity has a platform slug and title, so other shortcuts are silently skipped.
    if (entity !is RetroEntity) return
    val systemName = entity.platformSlug()
    val gameName = entity.displayTitle()
    screenScraperFallback(
        entity = entity,
        gameName = gameName,
        systemName = systemName,
        types = listOf(ImageType.VideoPreview),
    )
}
