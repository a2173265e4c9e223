package com.k2.consolelauncher.scraper.data

import com.k2.consolelauncher.core.data.supabase.GameQuery
import com.k2.consolelauncher.scraper.iidb.IidbGameArt
import com.ixteno.steamgriddb.domain.SteamImage

/**
 * In-memory search cache for scraper sources.
 *
 * Each source type has its own LRU-bounded map with configurable max entries
 * to prevent unbounded memory growth.
 *
 * ScreenScraper caches ScraperImage lists.
 * LaunchBox caches GameQuery results.
 */
class ScraperSearchCache(
    private val steamMaxEntries: Int = 50,
    private val launchBoxMaxEntries: Int = 200,
    private val screenScraperMaxEntries: Int = 100,
    private val iidbMaxEntries: Int = 500
) {

    // IIDB cache: accessOrder=true makes LinkedHashMap track access recency for LRU eviction
    internal val iidbCache = object : LinkedHashMap<String, IidbGameArt>(
        iidbMaxEntries, 0.75f, true
    ) {
        // Returning true after an insert drops the least recently accessed entry, so the map never
        // holds more than iidbMaxEntries.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, IidbGameArt>?) =
            size > iidbMaxEntries
    }

    // LRU caches using LinkedHashMap with access-order for automatic eviction
    internal val steamCache = object : LinkedHashMap<String, SteamCacheEntry>(
        steamMaxEntries, 0.75f, true
    ) {
        // Evicts the least recently read or written entry once the size passes steamMaxEntries.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, SteamCacheEntry>?) =
            size > steamMaxEntries
    }
    /**
     * Access order means a get counts as a use, so every read must hold this map's lock, because
     * reads reorder the links.
     */
    private val launchBoxCache = object : LinkedHashMap<String, LaunchBoxCacheEntry>(
        launchBoxMaxEntries, 0.75f, true
    ) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, LaunchBoxCacheEntry>?) =
            size > launchBoxMaxEntries
    }
    private val screenScraperCache = object : LinkedHashMap<String, ScreenScraperCacheEntry>(
        screenScraperMaxEntries, 0.75f, true
    ) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ScreenScraperCacheEntry>?) =
            size > screenScraperMaxEntries
    }

    internal data class SteamCacheEntry(val images: List<SteamImage>)

    private data class LaunchBoxCacheEntry(val gameQuery: GameQuery)

    private data class ScreenScraperCacheEntry(val images: List<ScraperImage>)

    companion object {
        /**
         * Cache key combining game name, listName, and variant.
         * Lowercased and trimmed for consistent matching.
         */
        fun buildCacheKey(name: String, listName: String?, variant: String?): String {
            // Only the name is trimmed; listName and variant are lowercased but kept with their
            // spaces, so " Arcade" and "arcade" give different keys.
            val n = name.lowercase().trim()
            val l = listName?.lowercase() ?: "any"
            val v = variant?.lowercase() ?: "default"
            // A colon inside the name or list name can make two different inputs share a key, for
            // example name "a:b" with list null against name "a" with list "b:any".
            return "${n}:${l}:${v}"
        }

        /**
         * Cache key for list-based lookups (LaunchBox).
         * Includes game name, listName, and list IDs for the query.
         */
        fun buildListKey(name: String, listName: String?, listIds: List<String>?): String {
            val l = listName?.lowercase() ?: "any"
            // List order matters: ["1","2"] and ["2","1"] give different keys. An empty list gives
            // "" rather than "default", so it does not match a null list.
            val ids = listIds?.joinToString(",") ?: "default"
            val n = name.lowercase().trim()
            return "${n}:${l}:${ids}"
        }
    }

    // ── ScreenScraper image cache ──

    fun getScreenScraperImages(name: String): List<ScraperImage>? {
        // The key is just the normalized name, so the same title on two systems shares one entry.
        val key = name.lowercase().trim()
        synchronized(screenScraperCache) {
            val entry = screenScraperCache[key]
            return entry?.images
        }
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show up in the
     * cache.
     */
    fun putScreenScraperImages(name: String, images: List<ScraperImage>) {
        val key = name.lowercase().trim()
        synchronized(screenScraperCache) {
            screenScraperCache[key] = ScreenScraperCacheEntry(images)
        }
    }

    // ── LaunchBox query cache ──

    fun getLaunchBoxQuery(name: String, listName: String?, listIds: List<String>?): GameQuery? {
        // It must be built in the same way as in putLaunchBoxQuery, or lookups will never hit.
        val key = buildListKey(name, listName, listIds)
        synchronized(launchBoxCache) {
            return launchBoxCache[key]?.gameQuery
        }
    }

    fun putLaunchBoxQuery(name: String, listName: String?, gameQuery: GameQuery, listIds: List<String>?) {
        val key = buildListKey(name, listName, listIds)
        synchronized(launchBoxCache) {
            launchBoxCache[key] = LaunchBoxCacheEntry(gameQuery)
        }
    }

}
