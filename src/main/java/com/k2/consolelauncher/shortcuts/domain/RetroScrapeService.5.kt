package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSearchShortcutType
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.scraper.domain.SystemLogoSource
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.atomic.AtomicInteger
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.vd5

class RetroScrapeService internal constructor(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val shortcutIndexRepository: ShortcutIndexRepository,
    val metadataStore: ShortcutMetadataStore,
    val imageService: ShortcutImageService,
    val romHashComputer: RomHashComputer,
    val scraperFactory: ScraperFactory,
    val mediaDownloader: MediaDownloader,
    val scrapedManuals: ScrapedManuals,
    val releaseFeatures: ReleaseFeatures,
    val metadataBatcher: ScrapeMetadataBatcher,
    val dispatcher: vd5,
    val activeBatchCount: AtomicInteger = AtomicInteger(0),
) {
    var logoSource: SystemLogoSource? = null

    /**
     * Holds the scrapers and readiness flags for one batch of prepared requests.
     */
    class PreparedSourceSession(
        var steamGridDb: SteamGridDBScraper? = null,
        var screenScraper: ScreenScraperScraper? = null,
        var steamGridDbReady: Boolean = false,
        var screenScraperReady: Boolean = false,
    )

    // Looks up the missing images on ScreenScraper and stores each one that may be written.
    suspend fun screenScraperFallback(
        entity: RetroEntity,
        systemName: String,
        gameTitle: String,
        deficientImages: List<ImageType>,
    ) {
        /**
         * Entities without a primary file cannot be hashed or looked up, so they are skipped.
         */
        val primaryFile = entity.primaryFile() ?: return
        /**
         * Iterates over a copy, so changes to the caller's list during the suspending work do not
         * affect the loop.
         */
        val wantedImages = deficientImages.toList()
        if (wantedImages.isEmpty()) return

        ClLog.d(
            LogCategory.Storage,
            TAG,
            "ScreenScraper fallback for '$systemName' seeking ${wantedImages.joinToString { it.name }}",
        )

        /**
         * Without stored credentials no scraper is created and nothing is fetched.
         */
        val credentials = settingsRepository.getScreenScraperCredentials() ?: return
        val ss = scraperFactory.createScreenScraper(
            context = context,
            credentials = credentials,
            gameName = gameTitle,
            romFileName = primaryFile.fileName,
            romTreeUri = primaryFile.uri,
            entityId = entity.id,
            romHashComputer = romHashComputer,
        )
        try {
            // Images are loaded once for the system, before any per-type lookup; an exception here
            // is logged below and ends the whole fallback.
            ss.loadImages(systemName)

            for (imageType in wantedImages) {
                val scraperImage = ss.findImageByType(imageType)
                if (scraperImage == null) {
                    ClLog.d(LogCategory.Storage, TAG, "ScreenScraper fallback: no ${imageType.name} found for '$systemName'")
                    continue
                }
                // A null result means the download or conversion gave nothing; that type is
                // skipped and the rest are still tried.
                val handle = mediaDownloader.convertAndDownload(
                    url = scraperImage.url,
                    imageType = imageType,
                    replaceExisting = false,
                ) ?: continue
                // Checked per image with overwrite disabled, so a type that must not be replaced
                // is skipped even though it was already downloaded.
                if (!mayWrite(entity, overwrite = false, imageType = imageType)) continue
                // The two-step icon path is used only for icons whose downloaded extension is not
                // "webp" (case-insensitive); every other image type always takes the single-step
                // path.
                val alreadyWebp = imageType == ImageType.Icon && !handle.extension.equals("webp", ignoreCase = true)
                imageService.setImage(
                    shortcut = entity,
                    processed = handle,
                    imageType = imageType,
                    useTwoStepIcon = alreadyWebp,
                    metadataBatcher = metadataBatcher,
                )
                ClLog.d(LogCategory.Storage, TAG, "ScreenScraper fallback: set ${imageType.name} for '$systemName'")
            }
        } catch (e: Exception) {
            ClLog.w(LogCategory.Storage, TAG, "ScreenScraper fallback failed for '$systemName': ${e.message}")
        } finally {
            // Closed on every exit, including after a thrown error, so the game source never
            // outlives this call.
            ss.gameSource.close()
        }
    }

    suspend fun screenScraperImageFor(
        request: PreparedScrapeRequest,
        imageType: ImageType,
        sources: PreparedSourceSession,
    ): ScraperImage? {
        if (request.request.entity !is RetroEntity) return null
        if (sources.screenScraperReady) return null
        val ss = loadScreenScraper(request, sources) ?: return null
        // A scraper still marked as scraping at this point counts as a failed ScreenScraper
        // attempt for the request.
        if (ss.isScraping) request.screenScraperFailed = true
        // Only retryable failure kinds are recorded, and each kind at most once, so repeated
        // lookups for the same request add no duplicates.
        ss.failureKind?.takeIf { it.isRetryable }?.let { kind ->
            if (kind !in request.failures) request.failures.add(kind)
        }
        return ss.findImageByType(imageType)
    }

    /**
     * Retro entities follow only the RetroGames setting; apps count as games only when
     * isAndroidGame is true, otherwise only their icon role may be scraped under AndroidApps. A
     * null flag is treated as not a game.
     */
    fun isScrapeEnabledFor(entity: ShortcutEntity, role: ImageRole, isAndroidGame: Boolean?): Boolean {
        val types = settingsRepository.libraryStore.libraryFlow.value.mediaSearchShortcutTypes

        if (entity is RetroEntity) {
            return types.contains(MediaSearchShortcutType.RetroGames)
        }
        if (entity is AppEntity) {
            if (isAndroidGame == true) {
                return types.contains(MediaSearchShortcutType.AndroidGames)
            }
            if (types.contains(MediaSearchShortcutType.AndroidApps) && role == ImageRole.Icon) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "RetroScrapeService"
    }
}
