package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.data.ScraperSource
import unnamed.AppInfoProvider
import unnamed.ArtworkStyle
import unnamed.SteamGridDbClient
import unnamed.SteamImage

class SteamGridDBScraper(
    private val searchCache: com.k2.consolelauncher.scraper.data.ScraperSearchCache,
    private val httpClient: unnamed.AppInfoProvider,
    private val baseUrl: String,
) : ScraperSource() {
    var lastResults: List<SteamImage> = emptyList()

    override suspend fun search(query: String): List<ScraperImage> {
        // Queries differing only in case or surrounding spaces share one cache entry.
        val cacheKey = query.lowercase().trim()
        // The cache map is shared, so every read and write locks on it.
        val cached = synchronized(searchCache.steamCache) { searchCache.steamCache[cacheKey]?.images }
        if (cached != null) {
            lastResults = cached
            return cached.map { it.toScraperImage() }
        }
        val client = SteamGridDbClient(httpClient, baseUrl)
        // A fresh client is built per uncached search and asks for every artwork style.
        lastResults = client.fetchGrids(query, ArtworkStyle.values().toSet())
        // Only non-empty results are cached.
        if (lastResults.isNotEmpty()) {
            synchronized(searchCache.steamCache) {
                searchCache.steamCache[cacheKey] = com.k2.consolelauncher.scraper.data.ScraperSearchCache.SteamCacheEntry(lastResults)
            }
        }
        // Callers needing the raw SteamImage list read lastResults, which the latest search
        // overwrites.
        return lastResults.map { it.toScraperImage() }
    }

    companion object {
        /**
         * The image URL doubles as the id, and the thumb URL fills highResUrl.
         */
        private fun SteamImage.toScraperImage(): ScraperImage = ScraperImage(
            id = url,
            meta = kind.toString(),
            description = notes ?: "Other",
            highResUrl = thumb,
            width = width,
            height = height
        )
    }
}
