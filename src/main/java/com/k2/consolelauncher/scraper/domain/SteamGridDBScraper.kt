package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.data.ScraperSource
import com.ixteno.steamgriddb.data.SteamGridDB
import com.ixteno.steamgriddb.domain.SteamImage
import io.ktor.client.HttpClient

class SteamGridDBScraper(
    private val searchCache: com.k2.consolelauncher.scraper.data.ScraperSearchCache,
    private val httpClient: HttpClient,
    private val baseUrl: String,
) : ScraperSource() {
    var lastResults: List<SteamImage> = emptyList()

    override suspend fun fetchImages(query: String): List<ScraperImage> {
        // Queries differing only in case or surrounding spaces share one cache entry.
        val cacheKey = query.lowercase().trim()
        // The cache map is shared, so every read and write locks on it.
        val cached = synchronized(searchCache.steamCache) { searchCache.steamCache[cacheKey]?.images }
        if (cached != null) {
            lastResults = cached
            return cached.map { it.toScraperImage() }
        }
        val client = SteamGridDB("", httpClient, baseUrl)
        // A fresh client is built per uncached search and asks for every artwork style. The key is
        // left empty: the proxy behind baseUrl adds it.
        lastResults = client.searchAndGetImages(query)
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
         * The thumb URL fills previewUrl, and the artwork kind becomes the category.
         */
        fun SteamImage.toScraperImage(): ScraperImage = ScraperImage(
            url = url,
            category = getType().toString(),
            description = notes ?: "Other",
            previewUrl = thumb,
            width = width,
            height = height
        )
    }
}
