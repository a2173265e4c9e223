package com.k2.consolelauncher.scraper.domain

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.data.ScraperSource
import com.ixteno.screenscraper.ScreenScraperCredentials
import com.ixteno.screenscraper.error.ScreenScraperException
import com.ixteno.screenscraper.model.Game
import com.k2.consolelauncher.core.model.LogCategory
import kotlin.coroutines.cancellation.CancellationException

/**
 * ScreenScraper implementation of ScraperSource.
 * 
 * Features:
 * - ROM hash (MD5, SHA1, CRC) lookups, with filename and text search as fallbacks
 * - Rate limiting before each API call
 * - Maps ScreenScraper game metadata to image structures
 */
class ScreenScraperScraper(
    private val context: Context,
    private val platform: String? = null,
    private val romFileName: String? = null,
    private val romUri: Uri? = null,
    private val mapper: ScreenScraperCredentials,
    private val devCredentials: String? = null,
    private val hashProvider: RomHashProvider? = null,
    val gameSource: ScreenScraperGameSource,
    private val searchCache: ScraperSearchCache,
    private val rateLimitDelay: suspend () -> Unit = { 
        ScreenScraperRateLimiter.awaitRateLimit() 
    },
) : ScraperSource() {
    
    // ROM hashes computed once, and the games found by the last search
    private var romHashes: RomHashes? = null
    private var games: List<Game> = emptyList()

    companion object {
        // Region codes
        val regions: List<String> = listOf("us", "wor", "eu")
        
        // Map ScreenScraper media types to user-friendly categories
        fun mediaTypeLabel(screenScraperType: String): String {
            return when (screenScraperType) {
                "video" -> "Videos"
                "video-normalized" -> "Videos"
                "box-2D" -> "Box Art"
                "box-3D" -> "Box 3D"
                "box-2D-side" -> "Box Art"
                "box-texture" -> "Box Texture"
                "screenmarquee" -> "Marquee"
                "screenmarquee-hd" -> "Marquee"
                "ss" -> "Screenshots"
                "sstitle" -> "Title Screens"
                "fanart" -> "Fanart"
                "wheel" -> "Logos"
                "wheel-carbon" -> "Logos"
                "wheel-hd" -> "Logos"
                "wheel-steel" -> "Logos"
                "bezel-4-3" -> "Bezels"
                "bezel-16-9" -> "Bezels"
                "bezel-16-10" -> "Bezels"
                "support-texture" -> "Physical Media"
                "support-2D" -> "Physical Media"
                "manuel" -> "Manual"
                else -> "Other"
            }
        }

        // Check if media type is video
        fun isVideoType(screenScraperType: String): Boolean {
            return screenScraperType == "video" || screenScraperType == "video-normalized"
        }
    }

    override fun defaultFailureKind(): ScrapeFailureKind {
        // Reports NoArt when the last search matched at least one game but produced no images, and
        // NoMatch when it matched none; this depends on games keeping the result of the most
        // recent search.
        return if (games.isNotEmpty()) ScrapeFailureKind.NoArt else ScrapeFailureKind.NoMatch
    }

    override suspend fun fetchImages(query: String): List<ScraperImage> {
        running = false
        failureKind = null
        
        val searchStartTime = System.currentTimeMillis()
        ClLog.debugScraper("search() START query='$query' platform='$platform' romFile='$romFileName'")
        
        // Get ScreenScraper system ID for this platform
        val systemId: Int? = if (platform == null) null else ScreenScraperPlatformMapper.platformIds[platform]
        
        // Include the system ID so results for different systems are cached separately
        val cacheKey = if (systemId != null) "$query:$systemId" else query
        
        // Step 1: Check local cache first
        val cachedMaps = searchCache.getScreenScraperImages(cacheKey)
        // A cached list returns before the rate limiter runs, so repeated searches for the same
        // query and system make no API call and never wait.
        if (cachedMaps != null) {
            val cacheTime = System.currentTimeMillis() - searchStartTime
            val imageCount = cachedMaps.size
            ClLog.debugScraper("search() LOCAL CACHE HIT for '$cacheKey' ($imageCount images) in ${cacheTime}ms")
            return cachedMaps
        }
        ClLog.debugScraper("search() LOCAL CACHE MISS for '$cacheKey'")
        
        // Step 2: Rate limit
        val rateLimitStart = System.currentTimeMillis()
        // Runs only after a cache miss, so every call into gameSource below is preceded by one
        // wait.
        rateLimitDelay()
        val rateLimitWait = System.currentTimeMillis() - rateLimitStart
        // Waits of 10ms or less are not logged, which keeps the log quiet when no throttling
        // happened.
        if (rateLimitWait > 10) {
            ClLog.debugScraper("search() rate limit wait: ${rateLimitWait}ms")
        }
        
        // Step 3: API call - try hash-based lookup first
        val apiCallStart = System.currentTimeMillis()
        
        try {
            // With no ROM URI no hashes are computed, and the search goes straight to the filename
            // or text lookup.
            if (romUri != null) {
                // Compute ROM hashes if needed
                if (romHashes == null) {
                    // When devCredentials is set, hashes are computed through the named call with
                    // that login; otherwise the plain call is used. With no hashProvider,
                    // romHashes stays null and the filename or text fallback below is taken.
                    val namedLogin = devCredentials
                    if (namedLogin != null && hashProvider != null) {
                        romHashes = hashProvider.computeHashNamed(context, romUri, namedLogin)
                    } else if (hashProvider != null) {
                        romHashes = hashProvider.computeHash(context, romUri)
                    }
                }
                
                val hashes = romHashes
                // romHashes is only assigned when it is null, so a failed computation is retried
                // on the next search, while a successful one is reused for the life of this
                // instance.
                if (hashes == null) {
                    ClLog.warnScraper("Failed to compute ROM hashes")
                    // Fall back based on what's available
                    games = if (systemId != null && romFileName != null) {
                        tryFilenameSearch(systemId, romFileName, query)
                    } else {
                        gameSource.searchGames(query, systemId)
                    }
                } else {
                    try {
                        ClLog.debugScraper("Calling getGameInfo with:")
                        ClLog.debugScraper("  md5: ${hashes.md5}")
                        ClLog.debugScraper("  sha1: ${hashes.sha1}")
                        ClLog.debugScraper("  crc: ${hashes.crc}")
                        ClLog.debugScraper("  systemId: $systemId")
                        ClLog.debugScraper("  romName: $romFileName")
                        ClLog.debugScraper("  romSize: ${hashes.size}")
                        
                        // Rate-limit and quota errors from the hash lookup are passed on to the
                        // outer handlers; any other exception is caught just below and turns into a
                        // fallback search. Server-busy errors can therefore reach the outer
                        // handlers only if the fallback call throws them again.
                        games = listOf(gameSource.findGame(
                            hashes.crc, hashes.md5,
                            hashes.sha1, systemId, romFileName, hashes.size
                        ))
                    } catch (e: Exception) {
                        if (e is ScreenScraperException.RateLimited || e is ScreenScraperException.QuotaExceeded) throw e
                        ClLog.warnScraper("Hash-based lookup failed: ${e.message}")
                        // The filename search needs both a system ID and a ROM filename; without
                        // either, a plain text search is used, with systemId possibly null.
                        val fallbackType = if (systemId != null && romFileName != null) "filename" else "text"
                        ClLog.debugScraper("Attempting fallback to $fallbackType search")
                        games = if (systemId != null && romFileName != null) {
                            tryFilenameSearch(systemId, romFileName, query)
                        } else {
                            gameSource.searchGames(query, systemId)
                        }
                    }
                }
            } else {
                // No ROM to hash: search by filename or text
                games = if (romFileName != null && systemId != null) {
                    tryFilenameSearch(systemId, romFileName, query)
                } else {
                    gameSource.searchGames(query, systemId)
                }
            }
            
            val apiCallTime = System.currentTimeMillis() - apiCallStart
            ClLog.debugScraper("search() API call completed in ${apiCallTime}ms, got ${games.size} game(s)")
            
            // Collect media from all games
            val allMedia = mutableListOf<ScraperImage>()
            for (game in games) {
                val mediaList = game.medias
                // A game with no media list adds nothing, so several matched games can still give
                // an empty result, which defaultFailureKind then reports as NoArt.
                val gameMedia = mediaList?.map { media ->
                    val mediaCategory = mediaTypeLabel(media.type)
                    // Images without a description are grouped under the region "Other".
                    val mediaRegion = media.region ?: "Other"
                    val mediaIsVideo = isVideoType(media.type)
                    
                    ScraperImage(
                        url = media.url,
                        category = mediaCategory,
                        description = mediaRegion,
                        isVideo = mediaIsVideo,
                        format = media.format,
                    )
                } ?: emptyList()
                allMedia.addAll(gameMedia)
            }
            
            // Step 4: Cache locally for future calls (only if we have results)
            if (allMedia.isNotEmpty()) {
                searchCache.putScreenScraperImages(cacheKey, allMedia)
            }
            
            val totalTime = System.currentTimeMillis() - searchStartTime
            ClLog.debugScraper("search() DONE query='$query' -> ${allMedia.size} images in ${totalTime}ms (API: ${apiCallTime}ms)")
            
            return allMedia
            
        } catch (e: ScreenScraperException.InvalidCredentials) {
            // Invalid credentials
            failureKind = ScrapeFailureClassifier.classify(e)
            // This handler leaves the running state false. Unlike the transient failures below, it
            // does not set running to true.
            ClLog.log(LogCategory.Storage, LogLevel.Error, "ScreenScraperScraper", "Invalid ScreenScraper credentials. Please check your devId and devPassword in local.properties", null)
            return emptyList()
        } catch (e: ScreenScraperException.ApiClosed) {
            // Server closed due to load
            failureKind = ScrapeFailureClassifier.classify(e)
            ClLog.warnScraper("ScreenScraper API is temporarily closed due to server load")
            // Server-busy, rate-limit, quota and unexpected errors set running to true, while
            // the credential and not-found cases leave it false.
            running = true
            return emptyList()
        } catch (e: ScreenScraperException.GameNotFound) {
            // No games found for query
            failureKind = ScrapeFailureClassifier.classify(e)
            ClLog.debugScraper("No games found for query: $query")
            return emptyList()
        } catch (e: ScreenScraperException.RateLimited) {
            // Rate limited
            failureKind = ScrapeFailureClassifier.classify(e)
            ClLog.warnScraper("Rate limited by ScreenScraper API")
            running = true
            return emptyList()
        } catch (e: ScreenScraperException.QuotaExceeded) {
            // Quota exceeded
            failureKind = ScrapeFailureClassifier.classify(e)
            ClLog.warnScraper("ScreenScraper API quota exceeded")
            running = true
            return emptyList()
        } catch (e: ScreenScraperException.NetworkError) {
            // Network error with body - check if credentials are invalid
            failureKind = ScrapeFailureClassifier.classify(e)
            // A null message is treated as an empty body, which matches none of the credential
            // keywords and is handled as a network error.
            val errorBody = e.message ?: ""
            // The keyword check covers both the French and English wording of credential errors. A
            // match leaves the running state false, the same as the unexpected-body case.
            val isCredentialsError = errorBody.contains("identifiants") || 
                                    errorBody.contains("credentials") ||
                                    errorBody.contains("login")
            
            if (isCredentialsError) {
                // The body is cut to its first 200 characters to keep log lines bounded.
                ClLog.log(LogCategory.Storage, LogLevel.Error, "ScreenScraperScraper", "Invalid ScreenScraper credentials. The API returned: ${errorBody.take(200)}", null)
            } else {
                ClLog.log(LogCategory.Storage, LogLevel.Error, "ScreenScraperScraper", "Network error accessing ScreenScraper: ${errorBody.take(200)}", null)
            }
            running = !isCredentialsError
            return emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.error(LogCategory.Storage, "ScreenScraperScraper", "Unexpected error searching ScreenScraper", e)
            failureKind = ScrapeFailureClassifier.classify(e)
            running = true
            return emptyList()
        }
    }

    /**
     * Returns the first image whose category matches the given image type.
     */
    fun findImageByType(imageType: ImageType): ScraperImage? {
        // Branches follow the declaration order of ImageType
        val category = when (imageType.ordinal) {
            // The first ImageType has no matching category and always gives null. This mapping
            // depends on the declaration order of ImageType, so reordering or inserting entries
            // changes which category is returned.
            0 -> return null
            1 -> "Marquee"
            // Two image types share the same category, so both return the first "Box Art" image.
            // That category also includes the side box art, as mapped in mediaTypeLabel.
            2, 5 -> "Box Art"
            3, 8 -> "Fanart"
            4 -> "Logos"
            6 -> "Box 3D"
            7 -> "Physical Media"
            9 -> "Screenshots"
            10 -> "Title Screens"
            11 -> "Videos"
            12 -> "Other"
            else -> throw NoWhenBranchMatchedException()
        }
        // The result depends on the order of images, so the first matching category wins.
        return images.firstOrNull { it.category == category }
    }

    /**
     * Searches by ROM filename, falling back to text search.
     */
    private suspend fun tryFilenameSearch(
        systemId: Int,
        romFileName: String?,
        query: String,
    ): List<Game> {
        // The caller always passes a non-null filename, so this branch is only reached by a direct
        // call with null.
        if (romFileName == null) {
            return gameSource.searchGames(query, systemId)
        }
        
        // Try exact filename match first
        return try {
            // All hash arguments are null, so the lookup goes by filename and system only.
            // Rate-limit and quota errors are passed on to the caller; any other failure is
            // swallowed and replaced by a text search.
            listOf(gameSource.findGame(null, null, null, systemId, romFileName, null))
        } catch (e: Exception) {
            if (e is ScreenScraperException.RateLimited || e is ScreenScraperException.QuotaExceeded) throw e
            ClLog.debug(LogCategory.Storage, "ScreenScraperScraper", "Filename lookup failed, using text search", null)
            // Fall back to text search
            gameSource.searchGames(query, systemId)
        }
    }
}
