/*
 * For RetroEntity shortcuts only, asks screenScraperFallback for a video preview using the
 * entity's system and title; any other shortcut returns at once.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

internal suspend fun RetroScrapeService.scrapeVideoIfNeededBlock(
    entity: ShortcutEntity,
) {
    if (entity !is RetroEntity) return
    val systemName = getSystem(entity)
    val gameName = getTitle(entity)
    screenScraperFallback(
        entity = entity,
        gameTitle = gameName,
        systemName = systemName,
        deficientImages = listOf(ImageType.VideoPreview),
    )
}
