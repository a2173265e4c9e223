package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.k2.consolelauncher.core.model.LogCategory
class RetroScrapeService(
    val isGoogleDriveScraperAvailable: () -> Boolean,
    private val settingsRepository: SettingsRepository,
    private val platformRepository: RetroPlatformRepository,
    private val shortcutStore: UnifiedShortcutStore,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val slotCache: ImageSlotCache,
    private val superClient: SuperClient,
    private val imageStore: ScrapedImageStore,
    private val romHashComputer: RomHashComputer,
    private val searchCache: ScraperSearchCache,
    private val scraperFactory: ScraperFactory,
    packageManagerHelper: ManagerHelper,
    private val mediaDownloader: MediaDownloader,
    private val scrapedManuals: ScrapedManuals,
    private val releaseFeatures: ReleaseFeatures,
    private val banner3dsService: Banner3dsService? = null,
    private val ndsBannerService: NdsBannerService? = null,
    private val gameFileMetaService: GameFileMetaService? = null,
    private val scope: CoroutineScope,
) {
    companion object {
        private const val TAG = "RetroScrapeService"
    }

    class PreparedSourceSession(
        var steamGridDb: SteamGridDBScraper? = null,
        var screenScraper: ScreenScraperScraper? = null,
        var steamGridReady: Boolean = false,
        var screenScraperReady: Boolean = false,
    )

    var scrapeJob: Job? = null

    private val attemptTracker = ScrapeAttemptTracker()
    private val lock = Any()
    private val scrapeMutex = Mutex()

    /** Shortcuts with any pending scrape work. */
    private val pendingShortcutIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /** Pending (shortcut, role) scrape targets. */
    private val pendingRoleKeys = MutableStateFlow<Set<Pair<ShortcutId, ImageRole>>>(emptySet())

    /** Shortcuts with pending direct image-type scrapes. */
    private val pendingTypeShortcutIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /**
     * Walks the sources allowed for [type] in order and stores the first image one of them
     * resolves. A failing source is recorded on [request] and the next one is tried.
     */
    suspend fun tryStoreFirstResolvedImage(
        request: PreparedScrapeRequest,
        type: ImageType,
        session: PreparedSourceSession,
    ): Boolean {
        for (source in RetroScrapeSourcePolicy.sourcesFor(type, releaseFeatures)) {
            val startedAt = System.currentTimeMillis()
            var stored = false
            try {
                // Maps the source's enum position in declaration order; reordering ScrapeSource's
                // constants silently routes each source to the wrong resolver.
                val image = when (source.ordinal) {
                    0 -> preparedImageFor(request, type)
                    1 -> steamImageFor(request, type, session)
                    2 -> screenScraperImageFor(request, type, session)
                    3 -> request.iidbArt?.imageFor(type)
                    else -> throw NoWhenBranchMatchedException()
                }
                if (image != null) {
                    stored = storeResolvedImage(
                        request,
                        type,
                        image,
                        source == RetroScrapeSourcePolicy.ScrapeSource.LaunchBox,
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ClLog.w(LogCategory.Storage, TAG, "${source.name} failed for '${request.title}': ${e.message}", null)
                // A failing source does not stop the walk; the failure is recorded on the request
                // and the next allowed source still gets a chance.
                request.failed = true
                request.failures.add(ScrapeFailureClassifier.classify(e))
            }
            val entity = request.request.entity
            // The timing line is logged for every source tried, whether it stored an image,
            // returned none or threw.
            if (entity is RetroEntity && isRemoteSource(entity.source)) {
                ClLog.d(
                    LogCategory.Storage,
                    "RemoteArt",
                    "${entity.title}: " + "${type.name} from ${source.name}: " +
                        "${if (stored) "stored" else "none"} in ${System.currentTimeMillis() - startedAt} ms",
                    null,
                )
            }
            // Stops at the first stored image, so later sources are never queried once one
            // succeeds.
            if (stored) {
                return true
            }
        }
        // Reached when no source stored anything, including when the policy allows no sources for
        // this type.
        return false
    }

    /** Removes a finished request from the pending sets. */
    fun releasePendingRequest(request: PendingScrapeRequest) {
        val entity = request.entity
        if (request.directTypes.isNotEmpty()) {
            val id = entity.id
            pendingTypeShortcutIds.update { it - id }
            // The shortcut stays pending while any of its role targets are still outstanding.
            if (pendingRoleKeys.value.none { it.first == id }) {
                pendingShortcutIds.update { it - id }
            }
        }
        for (role in request.roleTargets.keys) {
            val id = entity.id
            pendingRoleKeys.update { it - Pair(id, role) }
            // Read after the removal above, so a request holding several roles clears the shortcut
            // only once its last pending role and any direct-type work are gone.
            val hasPendingRoles = pendingRoleKeys.value.any { it.first == id }
            val hasPendingTypes = pendingTypeShortcutIds.value.contains(id)
            if (!hasPendingRoles && !hasPendingTypes) {
                pendingShortcutIds.update { it - id }
            }
        }
    }

    fun enqueueDisplayedAutoScrape(entity: ShortcutEntity, role: ImageRole, force: Boolean?) {
        // With auto-scrape off nothing is launched. A platform entity is scraped only when a
        // scraper account exists; otherwise the call does nothing.
        if (settingsRepository.library.state.value.autoScrape) {
            if (entity !is PlatformEntity) {
                scope.launch { scrapeDisplayedRole(entity, role, force) }
                return
            }
            if (settingsRepository.scraperAccount() != null) {
                scope.launch { scrapePlatformArt(entity) }
                return
            }
        }
    }

    fun enqueueScrapeRoleIfNeeded(entity: ShortcutEntity, role: ImageRole, force: Boolean?) {
        if (!settingsRepository.library.state.value.autoScrape) {
            return
        }
        // Fire-and-forget on the service scope; the caller does not wait for the scrape to finish.
        scope.launch { scrapeRoleIfNeeded(entity, role, force) }
    }

    fun enqueueScrapeTypeIfNeeded(entity: ShortcutEntity, type: ImageType, force: Boolean?) {
        if (!settingsRepository.library.state.value.autoScrape) {
            return
        }
        scope.launch { scrapeTypeIfNeeded(entity, type, force) }
    }

    /** Extracts art embedded in the game file itself (3DS/NDS banners, file metadata). */
    suspend fun ensureGameFileArt(entity: ShortcutEntity) {
        // Each extractor is optional and runs only when it reports that the entity still needs
        // art; the 3DS and NDS banners are tried before file metadata.
        val banner3ds = banner3dsService
        if (banner3ds != null && banner3ds.needsArt(entity)) {
            banner3ds.fetchArt(entity)
        }
        val ndsBanner = ndsBannerService
        if (ndsBanner != null && ndsBanner.needsArt(entity)) {
            ndsBanner.fetchArt(entity)
        }
        // With no file-metadata service the function simply ends after the banner steps.
        val fileMeta = gameFileMetaService ?: return
        if (fileMeta.needsArt(entity)) {
            fileMeta.fetchArt(entity)
        }
    }

    suspend fun scrapeRequest(request: PendingScrapeRequest) {
        scrapeRequests(listOf(request))
    }

    /**
     * An empty list returns at once without touching any scrape state.
     */
    suspend fun scrapeRequests(list: List<PendingScrapeRequest>) = if (list.isEmpty()) {
        emptyList()
    } else {
        for (request in list) {
            val entity = request.entity
            // The scrape state is marked for every request before any work starts, so the whole
            // batch is marked before processBatch runs.
            if (request.roleTargets.isNotEmpty()) {
                for (role in request.roleTargets.keys) {
                    setImageRole(entity.id, role)
                }
            }
            if (request.directTypes.isNotEmpty()) {
                clearScrapeState(entity.id)
            }
        }
        processBatch(list)
    }
}
