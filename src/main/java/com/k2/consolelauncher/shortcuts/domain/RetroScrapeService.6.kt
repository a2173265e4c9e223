package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.domain.ScrapeTuning
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.ixteno.steamgriddb.domain.Type
import unnamed.Mutex
import com.ixteno.steamgriddb.domain.Dimension
import unnamed.SteamImageSelector

class RetroScrapeService @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val metadataStore: ShortcutMetadataStore,
    private val imageService: ShortcutImageService,
    private val superClient: SuperClient,
    private val mediaDownloader: MediaDownloader,
    private val releaseFeatures: ReleaseFeatures,
    private val banner3dsService: Banner3dsService,
    private val scope: CoroutineScope,
    private val metadataBatcher: ScrapeMetadataBatcher,
) {
    private val queueLock = Mutex()

    private var autoProcessorJob: Job? = null

    /**
     * The skip check is timed under the "skipCheck" stage and is true when the type may not be
     * written.
     */
    private suspend fun shouldSkipType(
        entity: ShortcutEntity,
        overrideExisting: Boolean,
        type: ImageType,
    ): Boolean = ScrapeStageStats.measureScrapeStage("skipCheck") {
        !mayWrite(entity, overrideExisting, type)
    }
    private fun startAutoProcessor() {
        // Only one processor loop runs at a time; a second call while it is active does nothing.
        if (autoProcessorJob?.isActive == true) return
        autoProcessorJob = scope.launch {
            // The loop never exits by itself and ends only when its scope or job is cancelled,
            // polling after each idle delay when the queue is empty.
            while (true) {
                val request = dequeueNextRequest()
                if (request == null) {
                    delay(ScrapeTuning.DISPATCHER_IDLE_DELAY_MS)
                    continue
                }

                val prepared = prepareRequest(request)
                processRequest(prepared)
            }
        }
    }
    // Orchestration
    private suspend fun steamImageFor(
        request: PreparedScrapeRequest,
        type: ImageType,
        session: PreparedSourceSession,
    ): ScraperImage? = when (type) {
        ImageType.Icon,
        ImageType.Banner,
        ImageType.Cover,
        ImageType.Hero,
        ImageType.Logo,
            -> {
            if (session.steamGridReady) {
                null
            } else {
                // A failed scraper load also marks the session, so the other image types of this
                // request skip SteamGridDB instead of retrying the load; the error still
                // propagates.
                val scraper = try {
                    getOrLoadSteamScraper(request, session)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    session.steamGridReady = true
                    throw error
                }
                val failureKind = scraper.failureKind
                // A retryable failure is recorded on the request and yields no image, while a
                // non-retryable or absent failure falls through to the style selection.
                if (failureKind?.isRetryable() == true) {
                    session.steamGridReady = true
                    request.failed = true
                    request.failures += failureKind
                    null
                } else when (type) {
                    // Styles are tried in the given order, so a horizontal Steam grid wins over a
                    // Galaxy hero for banners.
                    ImageType.Banner -> SteamImageSelector.firstOfStyle(
                        scraper.lastResults,
                        Dimension.GRID_STEAM_HORIZONTAL,
                        Dimension.HERO_GALAXY_TWO,
                    )?.let { SteamGridDBScraper.toScraperImage(it) }

                    ImageType.Cover -> SteamImageSelector.firstOfStyle(
                        scraper.lastResults,
                        Dimension.GRID_STEAM_VERTICAL,
                    )?.let { SteamGridDBScraper.toScraperImage(it) }

                    ImageType.Hero -> SteamImageSelector.firstOfStyle(
                        scraper.lastResults,
                        Dimension.HERO_STEAM,
                        Dimension.HERO_GALAXY_TWO,
                    )?.let { SteamGridDBScraper.toScraperImage(it) }

                    ImageType.Logo -> SteamImageSelector.firstWhere(
                        scraper.lastResults,
                    ) { it.kind == Type.LOGO }?.let { SteamGridDBScraper.toScraperImage(it) }

                    // Icon candidates drop icon-kind, NSFW and humor entries before taking the
                    // first square grid image.
                    ImageType.Icon -> SteamImageSelector.firstOfStyle(
                        scraper.lastResults.filterNot {
                            it.kind == Type.ICON ||
                                it.isNsfw ||
                                it.isHumor
                        },
                        Dimension.GRID_SQUARE,
                    )?.let { SteamGridDBScraper.toScraperImage(it) }

                    else -> null
                }
            }
        }

        else -> null
    }

    private suspend fun storeResolvedImage(
        request: PreparedScrapeRequest,
        type: ImageType,
        image: ScraperImage,
        isOverwrite: Boolean,
    ): Boolean {
        // The URL is cached before downloading, so it is recorded even when the download fails.
        request.iconUrlCacher(type, image.url)
        if (image.previewUrl != null) {
            ScrapeTuning.scrapeDebugLog("${ScrapeTuning.SCRAPE_LOG_TAG}: ${request.request.entity.packageName}:${type.name} preview=${image.previewUrl} full=${image.url}")
        }
        // A failed download returns false, but a skipped write below returns true, so callers see
        // only download or write failures as false.
        val file = mediaDownloader.convertAndDownload(image.url, type, isOverwrite) ?: return false
        val entity = request.request.entity
        // Write permission is checked again after the download, because the entity may have gained
        // an image of this type while the download ran.
        if (!mayWrite(entity, request.request.overrideExisting, type)) return true
        // Icons are stored as icons only when the file is not WebP.
        val asIcon = type == ImageType.Icon && !file.extension.equals("webp", ignoreCase = true)
        return ScrapeStageStats.measureScrapeStage("write") {
            imageService.setImage(entity, file, type, asIcon, metadataBatcher)
        }
    }

    private class PreparedSourceSession {
        var screenScraper: ScreenScraperScraper? = null
        var steamGridDb: SteamGridDBScraper? = null
        var screenScraperReady = false
        // Set once a SteamGridDB lookup failed; later Steam lookups in this session are skipped.
        var steamGridReady = false
    }
}
