package com.k2.consolelauncher.scraper.domain

import com.ixteno.screenscraper.model.Game

/**
 * Subset of ScreenScraper game lookups.
 */
interface ScreenScraperGameSource {
    /**
     * A null systemId means the search is not limited to one system.
     */
    suspend fun searchGames(name: String, systemId: Int?): List<Game>
    /**
     * Throws when no game matches; fileSize may be null when the size is unknown.
     */
    suspend fun findGame(
        romName: String?,
        fileName: String?,
        fileHash: String?,
        systemId: Int?,
        systemName: String?,
        fileSize: Long?
    ): Game

    fun close()
}
