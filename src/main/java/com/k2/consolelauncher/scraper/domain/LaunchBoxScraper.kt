/*
 * Fetches artwork for one system from the game backend, checking the shared search cache first,
 * keyed by title, system and region order. The last query, cached or fetched, is kept so
 * defaultFailureKind can tell a missing game from a game without art.
 */
package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.core.data.supabase.GameQuery
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.model.RegionPrioritySettings
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.data.ScraperSource

class LaunchBoxScraper(
    private val client: SuperClient,
    private val searchCache: ScraperSearchCache,
    private val system: String,
    private val regionPriority: RegionPrioritySettings? = null,
) : ScraperSource() {

    private var lastQuery: GameQuery? = null

    override fun defaultFailureKind(): ScrapeFailureKind =
        // Entrée trouvée ⇒ NoArt ; aucune entrée ⇒ NoMatch.
        if (lastQuery != null) ScrapeFailureKind.NoArt else ScrapeFailureKind.NoMatch

    override suspend fun fetchImages(title: String): List<ScraperImage> {
        // Region names in priority order, or null without settings; the same value is used for
        // both the cache lookup and the store.
        val regions =
            regionPriority?.effectiveOrder()?.map { it.name }
        val cached = searchCache.getLaunchBoxQuery(title, system, regions)
        if (cached != null) {
            lastQuery = cached
            return cached.images?.map { it.toScraperImage() } ?: emptyList()
        }
        // Null when no game is found. Throws when the backend can't be asked; lastQuery then keeps
        // its previous value.
        val query = client.findGameOrThrow(title, system, regionPriority)
        // A null result is stored too, so a later failure reads as NoMatch, but only found games
        // are cached.
        lastQuery = query
        lastQuery?.let { searchCache.putLaunchBoxQuery(title, system, it, regions) }
        return lastQuery?.images?.map { it.toScraperImage() } ?: emptyList()
    }
}
