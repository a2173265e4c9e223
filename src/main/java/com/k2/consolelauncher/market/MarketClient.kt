package com.k2.consolelauncher.market

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Downloads the Market catalogue and keeps a local copy.
 *
 * The catalogue list is required for a network result. The info document is allowed to be
 * unavailable; the catalogue is then returned and cached without it.
 */
class MarketClient(
    private val httpClient: HttpClient,
    private val cache: MarketCache,
) {
    private val catalogueUrl =
        "https://raw.example/market/content-1.json"
    private val infoUrl =
        "https://raw.example/market/info.json"

    /**
     * Runs on the IO dispatcher; every network and cache failure is swallowed, so callers always
     * get a catalogue with an origin tag rather than an exception.
     */
    suspend fun loadCatalogue(): MarketCatalogue = withContext(Dispatchers.IO) {
        val fetchedApps = runCatching {
            httpClient.get(catalogueUrl) {
                header("User-Agent", "ConsoleLauncher")
            }.body<List<MarketAppItem>>()
        }.getOrNull()

        // Without a fresh catalogue, fall back to the cached snapshot or an empty result.
        val apps = fetchedApps
            ?: return@withContext cache.load()
                ?.let { MarketCatalogue(it.apps, it.info, MarketOrigin.Cache) }
                ?: MarketCatalogue(emptyList(), null, MarketOrigin.None)

        // Fetched only after the catalogue succeeds; a failure here leaves info null but still
        // yields a network result.
        val info = runCatching {
            httpClient.get(infoUrl) {
                header("User-Agent", "ConsoleLauncher")
            }.body<MarketInfo>()
        }.getOrNull()

        // A failed cache write is ignored so the fresh data is still returned; the snapshot
        // replaces the older one even when info is null.
        runCatching {
            cache.store(MarketSnapshot(info = info, apps = apps))
        }

        MarketCatalogue(
            apps = apps,
            info = info,
            origin = MarketOrigin.Network,
        )
    }
}
