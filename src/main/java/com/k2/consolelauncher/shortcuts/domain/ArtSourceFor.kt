package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.scraper.data.ScraperSources

/** Platform id that marks a retro entity as a PC game. */
private val STEAM_PLATFORM_ID: String = "platform_steam"

/**
 * The Steam check must come before the plain RetroEntity branch, or Steam entities would be
 * classed as RetroGame.
 */
fun artEntityKindOf(entity: ShortcutEntity): ArtEntityKind = when {
    entity is RetroEntity && entity.platformId == STEAM_PLATFORM_ID -> ArtEntityKind.PcGame
    entity is RetroEntity -> ArtEntityKind.RetroGame
    else -> ArtEntityKind.AndroidApp
}

/**
 * The scraper source for an image type and entity kind.
 * RetroGame maps per image type; the other kinds always use SteamGridDB.
 */
fun scraperSourcesFor(type: ImageType, kind: ArtEntityKind): ScraperSources = when (kind) {
    // The mapping depends on ImageType declaration order; reordering or adding constants changes
    // the result, and ordinals above 12 throw.
    ArtEntityKind.RetroGame -> when (type.ordinal) {
        // Grouped by ImageType ordinal.
        0, 2, 3, 4 -> ScraperSources.SteamGridDB

        1, 8 -> ScraperSources.LaunchBox

        5, 6, 7, 9, 10, 11, 12 -> ScraperSources.ScreenScraper

        else -> throw NoWhenBranchMatchedException()
    }
    // PC and Android entities use SteamGridDB for every image type.
    ArtEntityKind.PcGame -> ScraperSources.SteamGridDB
    ArtEntityKind.AndroidApp -> ScraperSources.SteamGridDB
}
