/*
 * Exposes ScreenScraperClient through the ScreenScraperGameSource interface, forwarding game
 * searches and ROM lookups by name, hashes, size and system.
 */
package com.k2.consolelauncher.scraper.data

import com.k2.consolelauncher.scraper.domain.ScreenScraperGameSource
import com.ixteno.screenscraper.ScreenScraperClient
import com.ixteno.screenscraper.ScreenScraperCredentials

class ScreenScraperClientAdapter(
    private val credentials: ScreenScraperCredentials,
    private val baseUrl: () -> String
) : ScreenScraperGameSource {
    /**
     * The client is built on first use, and baseUrl is read only then, so later changes to it are
     * not picked up.
     */
    private val client = lazy { ScreenScraperClient(credentials = credentials, baseUrl = baseUrl()) }
    override suspend fun searchGames(query: String, systemId: Int?) = client.value.searchGames(query, systemId)
    override suspend fun findGame(
        romName: String?,
        crc32: String?,
        md5: String?,
        systemId: Int?,
        sha1: String?,
        romSize: Long?
    ) = client.value.getGameInfo(romName, crc32, md5, systemId, sha1, romSize)
    /**
     * Closes only a client that was created, so closing an unused adapter never builds one.
     */
    override fun close() { if (client.isInitialized()) client.value.close() }
}
