package com.k2.consolelauncher.scraper.domain

import android.content.Context
import android.net.Uri

import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.data.ScreenScraperClientAdapter
import com.ixteno.screenscraper.ScreenScraperClient
import com.ixteno.screenscraper.ScreenScraperCredentials
import io.ktor.client.HttpClient

/**
 * Creates ScreenScraper and SteamGridDB scrapers and the system logo source.
 */
class ScraperFactory(
    val searchCache: ScraperSearchCache,
    private val httpClient: HttpClient,
    private val appBuildInfo: AppBuildInfo
) {

    /**
     * Create ScreenScraper scraper.
     */
    fun createScreenScraper(
        context: Context,
        credentials: ScreenScraperCredentials,
        romName: String?,
        systemName: String?,
        romUri: Uri?,
        romFileName: String?,
        hashProvider: RomHashProvider?
    ): ScreenScraperScraper {
        return ScreenScraperScraper(
            context,
            romName,
            systemName,
            romUri,
            credentials,
            romFileName,
            hashProvider,
            createForUser(credentials),
            searchCache,
            {
                // The scraper calls this before each request, so every ScreenScraperScraper paces
                // its calls through the shared limiter.
                ScreenScraperRateLimiter.awaitRateLimit()
            }
        )
    }

    /**
     * The client options every ScreenScraper request carries: the proxy's developer fields, with
     * no user login (the proxy fills in the real ones).
     */
    fun buildOptions(): ScreenScraperCredentials =
        ScreenScraperCredentials(
            devId = "PROXY_DEV_ID",
            devPassword = "PROXY_DEV_PASSWORD",
            softName = "PROXY_SOFT_NAME",
        )

    /**
     * The ScreenScraper game source for [credentials], over the proxy.
     */
    fun createForUser(credentials: ScreenScraperCredentials): ScreenScraperGameSource =
        ScreenScraperClientAdapter(credentials) { "https://proxy.example/functions/v1/api-proxy/screenscraper" }

    /**
     * Create SteamGridDB scraper.
     */
    fun createSteamGridDbScraper(): SteamGridDBScraper {
        // Each call returns a new scraper, but all of them share the factory's search cache.
        return SteamGridDBScraper(
            searchCache,
            httpClient,
            "https://proxy.example/functions/v1/api-proxy/steamgriddb"
        )
    }

    /**
     * Create system logo source.
     *
     * @param credentials ScreenScraper credentials
     */
    fun createSystemLogoSource(credentials: ScreenScraperCredentials): SystemLogoSource {
        return SystemLogoSource {
            // Logo lookups wait on the same ScreenScraperRateLimiter as game scraping, so both
            // kinds of request share one pacing.
            ScreenScraperRateLimiter.awaitRateLimit()
            // A new client is built for each call and closed at the end, so no client is kept
            // between logo fetches.
            val client = ScreenScraperClient(
                credentials,
                "https://proxy.example/functions/v1/api-proxy/screenscraper"
            )
            // The finally block closes the client even when getSystemsList throws, so a failed
            // lookup does not leave the client open.
            try {
                client.getSystems()
            } finally {
                client.close()
            }
        }
    }
}

/**
 * The options with the login taken from the environment; the tree names no environment variables
 * for a ScreenScraper login, so the options' own login stands.
 */
fun ScreenScraperCredentials.scraperFromEnvVars(): ScreenScraperCredentials = this
