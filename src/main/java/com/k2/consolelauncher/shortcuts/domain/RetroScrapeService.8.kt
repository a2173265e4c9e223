package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.scraper.domain.SystemLogoSource
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.CancellationException
import unnamed.ConfigUpdateAction
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.ScrapeScheduler
import unnamed.ScrapeThrottle

class RetroScrapeService(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val platformRepository: RetroPlatformRepository,
    val shortcutIndexRepository: ShortcutIndexRepository,
    val metadataStore: ShortcutMetadataStore,
    val imageService: ShortcutImageService,
    val runtimeResolver: ShortcutRuntimeResolver,
    val romHashComputer: RomHashComputer,
    val scraperFactory: ScraperFactory,
    val mediaDownloader: MediaDownloader,
    val scrapedManuals: ScrapedManuals,
    val iidbBatchLookup: IidbBatchLookup,
    val releaseFeatures: ReleaseFeatures,
    val banner3dsService: Banner3dsService,
    val ndsBannerService: NdsBannerService,
    val gameFileMetaService: GameFileMetaService,
    val scheduler: ScrapeScheduler,
    val metadataBatcher: ScrapeMetadataBatcher,
    val throttle: ScrapeThrottle,
    val scrapeAttemptTracker: ScrapeAttemptTracker
) {
    lateinit var systemLogoSource: SystemLogoSource

    class PreparedSourceSession {
        var steamGridDb: SteamGridDBScraper? = null
        var screenScraper: ScreenScraperScraper? = null
        var steamGridReady = false
        var screenScraperReady = false
    }

    /** Fetches the ScreenScraper manual when enabled in the account settings.
     *  No-op for non-retro shortcuts or when disabled. */
    suspend fun fetchManualIfEnabled(prepared: PreparedScrapeRequest, session: PreparedSourceSession) {
        val entity = prepared.request.entity as? RetroEntity ?: return
        try {
            if (settingsRepository.accountsFlow.value.screenScraperDownloadManuals &&
                settingsRepository.getScreenScraperCredentials() != null
            ) {
                // The scraper is passed as a lambda, so the ScreenScraper session is only created
                // if the manual fetch actually asks for it.
                scrapedManuals.fetch(entity) { prepared.getOrLoadScreenScraper(session) }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "RetroScrapeService", "Manual for '${prepared.title}' failed: ${e.message}")
        }
    }

    suspend fun PreparedScrapeRequest.getOrLoadScreenScraper(session: PreparedSourceSession): ScreenScraperScraper? {
        // Reuses the scraper cached in the session, so images for this title are loaded at most
        // once per session; a null result is not cached and is retried on the next call.
        if (session.screenScraper != null) return session.screenScraper
        val retro = request.entity as? RetroEntity ?: return null
        val gameFile = primaryGameFile(retro) ?: return null
        val credentials = settingsRepository.getScreenScraperCredentials() ?: return null
        return scraperFactory.createScreenScraper(
            context, credentials, system,
            gameFile.name, gameFile.uri,
            retro.id, romHashComputer
        ).also {
            it.loadImages(title)
            session.screenScraper = it
        }
    }

    suspend fun PreparedScrapeRequest.getOrLoadSteamScraper(session: PreparedSourceSession): SteamGridDBScraper {
        if (session.steamGridDb != null) return session.steamGridDb!!
        return scraperFactory.createSteamGridDbScraper().also {
            val start = System.nanoTime()
            try {
                it.loadImages(title)
            } finally {
                ScrapeStageStats.record(System.nanoTime() - start, "steamLoad")
            }
            // The scraper is cached only after loadImages succeeds; if it throws, the next call
            // builds a new one.
            session.steamGridDb = it
        }
    }

    suspend fun getSystem(entity: ShortcutEntity): String? {
        val system = (entity as? RetroEntity)?.platformId ?: return null
        // When the platform id has no remote mapping, the short name of the matching platform
        // entity is used; if that entity is missing or not a platform, the result is null.
        val platformName = remotePlatformId(system) ?: run {
            val logical = shortcutIndexRepository.getEntity(system) as? PlatformEntity ?: return null
            logical.shortName
        }
        val platform = platformRepository.getPlatformInfo(platformName)?.platform?.name
        // Falls back to the raw platform name when the repository has no info for it.
        return platform ?: platformName
    }

    /** Resolves the display title of a shortcut from its stored metadata. */
    suspend fun getTitle(entity: ShortcutEntity): String {
        // Game file art is ensured before reading metadata, so the title is resolved from metadata
        // that may have just been updated.
        ensureGameFileArt(entity)
        val metadata = metadataStore.getMetadata(entity.id)
        return runtimeResolver.resolve(entity, metadata).displayTitle
    }

    suspend fun handleGameData(shortcutId: String, game: Game) {
        val metadata = metadataStore.getMetadata(shortcutId)
        // A stored retro override wins: scraped game data is dropped and nothing is staged.
        if (metadata.commonMetadata.extra.containsKey("retroInformationOverride")) return

        val shouldUpdateTitle = settingsRepository.libraryFlow.value.updateTitlesFromScraper

        // The update is staged in the batcher rather than written immediately, carrying the game
        // as JSON and whether titles should follow the scraper.
        metadataBatcher.stage(ConfigUpdateAction(sharedLazy.encodeToString(Game.serializer(), game), shouldUpdateTitle), shortcutId)
    }

    /**
     * Returns null for anything that is not an app, distinct from false for an app that is not a
     * game.
     */
    suspend fun isGameApp(entity: ShortcutEntity): Boolean? {
        val app = entity as? AppEntity ?: return null
        val metadata = metadataStore.getMetadata(app.id)
        return runtimeResolver.resolve(app, metadata).isGame
    }

    /** True only when no custom image exists yet and these types were not the last ones tried for this role. */
    suspend fun isScrapeNeeded(entity: ShortcutEntity, type: ImageRole, imgTypes: List<ImageType>): Boolean {
        if (entity !is RetroEntity && entity !is AppEntity) return false
        // An empty type list never triggers a scrape and is never recorded as an attempt.
        if (imgTypes.isEmpty()) return false
        val firstType = imgTypes.firstOrNull()
        // Only the first requested type is checked for a custom image; later types in the list are
        // ignored for this test.
        if (firstType != null && imageService.getCustomImageFile(entity, firstType) != null) {
            return false
        }
        // The check and the update happen under one lock, so two concurrent callers with the same
        // types cannot both get true; the second sees the list the first stored.
        synchronized(scrapeAttemptTracker.lock) {
            val imageId = ShortcutId.of(entity.id)
            val typeMap = scrapeAttemptTracker.attemptCounts.getOrPut(imageId) { mutableMapOf() }
            val lastTypes = typeMap[type]
            // Lists compare by content and order, so [A, B] after [B, A] counts as a new attempt
            // and is allowed once more.
            if (lastTypes != null && lastTypes == imgTypes) return false
            typeMap[type] = imgTypes
            return true
        }
    }

}
