package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.GameImageType
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.data.supabase.firstImageOf
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.domain.SystemLogoSource
import com.k2.consolelauncher.scraper.domain.toScraperImage
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex

class RetroScrapeService(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val platformRepository: RetroPlatformRepository,
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val metadataStore: ShortcutMetadataStore,
    private val imageService: ShortcutImageService,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val superClient: SuperClient,
    private val romHashComputer: RomHashComputer,
    private val searchCache: ScraperSearchCache,
    private val scraperFactory: ScraperFactory,
    private val mediaDownloader: MediaDownloader,
    private val scrapedManuals: ScrapedManuals,
    private val iidbLookup: IidbBatchLookup?,
    private val releaseFeatures: ReleaseFeatures,
    private val banner3dsService: Banner3dsService?,
    private val ndsBannerService: NdsBannerService?,
    private val gameFileMetaService: GameFileMetaService?,
){

    private companion object {
        /** Returns true only when the network has internet validation passed. */
        private fun hasValidatedInternet(cm: ConnectivityManager): Boolean {
            // No active network, or one whose capabilities are unavailable, counts as offline.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            // VALIDATED rather than INTERNET, so a connected network that failed its connectivity
            // check, such as a captive portal, is treated as offline.
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        /**
         * Picks the first LaunchBox image of the kinds preferred for [type].
         * Branches follow the declaration order of [ImageType].
         */
        fun launchBoxImageFor(request: PreparedScrapeRequest, type: ImageType): ScraperImage? {
            // With no LaunchBox result for the request there is nothing to pick from, so every
            // image type yields null.
            val query = request.launchBoxResult ?: return null
            val images = query.images
            // Each list is in priority order: firstImageOf returns the first image matching any
            // listed kind, so earlier entries win when several are present.
            val types: Array<out GameImageType> =
                when (type.ordinal) {
                    // These ordinals have no LaunchBox equivalent and never fall back to another
                    // kind. Reordering ImageType entries silently changes which list each type
                    // gets, because the match is on ordinal, not on the constant.
                    0, 11, 12 -> return null
                    1 -> listOf<GameImageType>(
                        GameImageType.Screenshot.Gameplay,
                        GameImageType.Fanart.Background,
                    ).toTypedArray()
                    2 -> listOf<GameImageType>(
                        GameImageType.Box.Front,
                        GameImageType.Box.FrontReconstructed,
                        GameImageType.AdvertisementFlyer.Front,
                        GameImageType.Fanart.Box.Front,
                    ).toTypedArray()
                    // Same kinds as ordinal 1 but reversed, so fanart is preferred here and
                    // gameplay screenshots only fill in.
                    3 -> listOf<GameImageType>(
                        GameImageType.Fanart.Background,
                        GameImageType.Screenshot.Gameplay,
                    ).toTypedArray()
                    4 -> arrayOf<GameImageType>(GameImageType.ClearLogo)
                    // Extends the ordinal 2 list with cart art, so a cartridge image is accepted
                    // when no box or flyer exists.
                    5 -> listOf<GameImageType>(
                        GameImageType.Box.Front,
                        GameImageType.Box.FrontReconstructed,
                        GameImageType.AdvertisementFlyer.Front,
                        GameImageType.Fanart.Box.Front,
                        GameImageType.Fanart.Cart.Front,
                        GameImageType.Cart.Front,
                    ).toTypedArray()
                    6 -> listOf<GameImageType>(
                        GameImageType.Box3D,
                        GameImageType.Cart.Cart3D,
                        GameImageType.Arcade.Cabinet,
                    ).toTypedArray()
                    7 -> listOf<GameImageType>(
                        GameImageType.Disc,
                        GameImageType.Fanart.Disc,
                        GameImageType.Cart.Front,
                        GameImageType.Cart.Back,
                        GameImageType.Fanart.Cart.Front,
                        GameImageType.Fanart.Cart.Back,
                    ).toTypedArray()
                    8 -> arrayOf<GameImageType>(GameImageType.Fanart.Background)
                    9 -> listOf<GameImageType.Screenshot>(
                        GameImageType.Screenshot.Gameplay,
                        GameImageType.Screenshot.GameTitle,
                        GameImageType.Screenshot.GameSelect,
                        GameImageType.Screenshot.HighScores,
                        GameImageType.Screenshot.GameOver,
                    ).toTypedArray()
                    // Only title and select screens qualify here; a plain gameplay shot is never
                    // chosen for this type.
                    10 -> listOf<GameImageType.Screenshot>(
                        GameImageType.Screenshot.GameTitle,
                        GameImageType.Screenshot.GameSelect,
                    ).toTypedArray()
                    else -> throw NoWhenBranchMatchedException()
                }
            return firstImageOf(images, *types)?.let { toScraperImage(it) }
        }
    }

    var autoProcessorJob: Job? = null
    var autoFlushJob: Job? = null
    var lastBatchTime = 0L

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other scrape and flush
     * jobs in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Deferred so scraper options and the client are built only on first use, not when the service
     * is constructed.
     */
    private val scraperState = lazy {
        val clientOpts = scraperFactory.buildOptions()
        scraperFactory.createForUser(clientOpts) to clientOpts.scraperFromEnvVars()
    }
    private val metadataBatcher = ScrapeMetadataBatcher(metadataStore, scope)

    private val platformLogoScraper =
        PlatformLogoScraper(
            hasCachedLogo = { platform -> imageService.getCustomImageFile(platform, ImageType.CART) != null },
            fetchLogoUrl = { platform ->
                val creds = settingsRepository.getScreenScraperCredentials() ?: return@PlatformLogoScraper null
                val source =
                    logoSource ?: scraperFactory.createSystemLogoSource(creds).also { logoSource = it }
                val consoleName =
                    platformRepository.getPlatformInfo(platform.shortName)?.platform?.name
                source.logoFor(platform.shortName) ?: consoleName?.let { source.logoFor(it) }
            },
            downloadLogoToCache = { platform, url ->
                mediaDownloader.convertAndDownload(url, ImageType.CART, isCustomImage = false)
                    ?.let { imageService.setImage(platform, it, ImageType.CART, isCustomImage = false) }
            },
            fillMinimalArt = { platform ->
                imageService.fillMinimalArt(platform)
            },
        )
    val attemptTracker = ScrapeAttemptTracker()
    private val lock = Any()
    private val dispatcher = Mutex()
    private var logoSource: SystemLogoSource? = null
    /**
     * Pending requests are keyed by string, so a second request with the same key replaces the
     * first rather than queuing a duplicate.
     */
    private val pendingRequests = mutableMapOf<String, PendingScrapeRequest>()

    private val _ioDispatcher = MutableStateFlow(emptySet<ActiveScrapeRequest>())
    /**
     * Read-only view of the active request set; only this class updates the backing flow.
     */
    val ioDispatcher: StateFlow<Set<ActiveScrapeRequest>> = _ioDispatcher

    private val _defaultDispatcher = MutableStateFlow(emptySet<ActiveScrapeRequest>())

    private val _imageRoleRequests = MutableStateFlow(emptySet<ActiveImageRoleRequest>())

    private val scrapeDecisions = RetroScrapeDecisions.decisions

    /**
     * Atomic so concurrent batches on the IO dispatcher can count in and out without holding the
     * lock.
     */
    private val activeBatchCount = AtomicInteger(0)

}
