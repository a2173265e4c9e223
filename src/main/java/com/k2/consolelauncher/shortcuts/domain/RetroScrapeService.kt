/*
 * Collects image and text-metadata scrape requests for retro and app shortcuts, resolves each one
 * against LaunchBox, SteamGridDB, ScreenScraper and iiDB sources, and writes the images and game
 * data it finds. Automatic requests are merged per shortcut in pendingRequests and drained after a
 * short delay or once 25 are queued. Explicit requests go straight through scrapeRequests. A batch
 * flows processBatch → runBatch → runBatchOn: prepareRequests does the batched title, LaunchBox
 * and iiDB lookups, then each prepared request runs under a semaphore through
 * processPreparedRequest, which tries the allowed sources per image type in
 * tryStoreFirstResolvedImage. Metadata edits are staged in a shared ScrapeMetadataBatcher and
 * flushed once the last item of a batch finishes, and the pending-state flows and attemptTracker
 * are shared across all of these paths.
 */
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
import com.k2.consolelauncher.scraper.domain.scraperFromEnvVars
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.scraper.iidb.IidbGameArt
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.data.supabase.GameQuery
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.Pair
import com.k2.consolelauncher.core.domain.ScrapeTuning
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.MediaSearchShortcutType
import javax.inject.Inject
import com.ixteno.steamgriddb.domain.Type
import com.ixteno.steamgriddb.domain.Dimension
import com.ixteno.steamgriddb.domain.findBestMatch
import com.ixteno.steamgriddb.domain.pickBestImage
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier
import kotlinx.coroutines.flow.update
import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.scraper.iidb.IidbGame
import java.util.Collections
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.LinkedHashSet
import com.k2.consolelauncher.core.model.ArtFallbacks
import io.github.vinceglb.filekit.extension

/**
 * Drives text metadata + image art for retro (emulated) shortcuts,
 * using LaunchBox, IIDB and scraper sources.
 */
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

    companion object {
        private const val TAG = "RetroScrapeService"

        /** Extras key under which the scraped image URL for [type] is stored. */
        fun scrapedImageUrlKey(type: ImageType): String = type.scrapedImageUrlKey

        /** Returns true only when the network has internet validation passed. */
        private fun hasValidatedInternet(cm: ConnectivityManager): Boolean {
            // With no active network, getNetworkCapabilities returns null and the elvis operator
            // yields false, so only a validated active network counts.
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        /**
         * Picks the first LaunchBox image of the kinds preferred for [type].
         * Branches follow the declaration order of [ImageType].
         */
        fun launchBoxImageFor(request: PreparedScrapeRequest, type: ImageType): ScraperImage? {
            // Without a LaunchBox result this source has nothing to offer; the images searched
            // below all belong to that one result.
            val query = request.launchBoxResult ?: return null
            val images = query.images
            // Each array lists the acceptable LaunchBox image kinds for one image type, in the
            // order they are handed to firstImageOf.
            val types: Array<out GameImageType> =
                when (type.ordinal) {
                    // These three ordinals have no LaunchBox kinds at all, so they leave the
                    // method before firstImageOf is reached.
                    0, 11, 12 -> return null
                    // Ordinals 1 and 3 use the same two kinds in opposite order, so each prefers a
                    // different one.
                    1 -> listOf<GameImageType>(
                        GameImageType.Screenshot.Gameplay,
                        GameImageType.Fanart.Background,
                    ).toTypedArray()
                    // Ordinal 5 repeats this list and appends the cart-front kinds after it.
                    2 -> listOf<GameImageType>(
                        GameImageType.Box.Front,
                        GameImageType.Box.FrontReconstructed,
                        GameImageType.AdvertisementFlyer.Front,
                        GameImageType.Fanart.Box.Front,
                    ).toTypedArray()
                    3 -> listOf<GameImageType>(
                        GameImageType.Fanart.Background,
                        GameImageType.Screenshot.Gameplay,
                    ).toTypedArray()
                    4 -> arrayOf<GameImageType>(GameImageType.ClearLogo)
                    5 -> listOf<GameImageType>(
                        GameImageType.Box.Front,
                        GameImageType.Box.FrontReconstructed,
                        GameImageType.AdvertisementFlyer.Front,
                        GameImageType.Fanart.Box.Front,
                        GameImageType.Fanart.Cart.Front,
                        GameImageType.Cart.Front,
                    ).toTypedArray()
                    // Three-dimensional box and cart renders, with arcade cabinets as the last
                    // choice.
                    6 -> listOf<GameImageType>(
                        GameImageType.Box3D,
                        GameImageType.Cart.Cart3D,
                        GameImageType.Arcade.Cabinet,
                    ).toTypedArray()
                    // Disc images come before cart images, and cart fronts before cart backs.
                    7 -> listOf<GameImageType>(
                        GameImageType.Disc,
                        GameImageType.Fanart.Disc,
                        GameImageType.Cart.Front,
                        GameImageType.Cart.Back,
                        GameImageType.Fanart.Cart.Front,
                        GameImageType.Fanart.Cart.Back,
                    ).toTypedArray()
                    8 -> arrayOf<GameImageType>(GameImageType.Fanart.Background)
                    // Ordinal 9 starts with gameplay screenshots, while ordinal 10 accepts only
                    // title and select screens.
                    9 -> listOf<GameImageType.Screenshot>(
                        GameImageType.Screenshot.Gameplay,
                        GameImageType.Screenshot.GameTitle,
                        GameImageType.Screenshot.GameSelect,
                        GameImageType.Screenshot.HighScores,
                        GameImageType.Screenshot.GameOver,
                    ).toTypedArray()
                    10 -> listOf<GameImageType.Screenshot>(
                        GameImageType.Screenshot.GameTitle,
                        GameImageType.Screenshot.GameSelect,
                    ).toTypedArray()
                    else -> throw NoWhenBranchMatchedException()
                }
            // The spread operator passes the chosen array as varargs; a null match yields null
            // instead of a ScraperImage.
            return firstImageOf(images, *types)?.toScraperImage()
        }
    }

    /**
     * Set by startAutoProcessor; enqueueAutoRequest and the delayed flush read it under
     * autoRequestMutex to avoid starting a second drain.
     */
    var autoProcessorJob: Job? = null
    /**
     * The delayed flush launched by enqueueAutoRequest; it is cancelled and cleared once the queue
     * reaches 25 entries.
     */
    var autoFlushJob: Job? = null
    var lastBatchTime = 0L

    /**
     * SupervisorJob keeps one failed launched scrape from cancelling the scope or its sibling
     * jobs; the work runs on Dispatchers.IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built on first access only; pairs the user's scraper with one derived from the same options'
     * environment variables.
     */
    private val scraperState = lazy {
        val clientOpts = scraperFactory.buildOptions()
        scraperFactory.createForUser(clientOpts) to clientOpts.scraperFromEnvVars()
    }
    /**
     * The single batcher all writes in this class stage metadata through; runBatch widens its
     * window, and scrapeBatchItem and awaitStorage flush it.
     */
    private val metadataBatcher = ScrapeMetadataBatcher(metadataStore, scope)

    /**
     * Platform logos take their own path: an existing custom logo counts as done, otherwise the
     * ScreenScraper system logo is looked up, downloaded and set.
     */
    private val platformLogoScraper =
        PlatformLogoScraper<PlatformEntity>(
            hasLogo = { platform -> imageService.getCustomImageFile(platform, ImageType.Logo) != null },
            findLogo = { platform ->
                val creds = settingsRepository.getScreenScraperCredentials() ?: return@PlatformLogoScraper null
                val source =
                    logoSource ?: scraperFactory.createSystemLogoSource(creds).also { logoSource = it }
                val consoleName =
                    platformRepository.getPlatformInfo(platform.shortName)?.platform?.name?.value
                source.logoFor(platform.shortName) ?: consoleName?.let { source.logoFor(it) }
            },
            saveLogo = { platform, url ->
                mediaDownloader.convertAndDownload(url, ImageType.Logo, convert = false)
                    ?.let { imageService.setImage(platform, it, ImageType.Logo, convertImage = false) }
            },
            beforeScrape = { platform ->
                imageService.fillMinimalArt(platform)
            },
        )
    /**
     * Shared record of earlier attempts; its lock guards attemptedTypes and roleAttempts, which
     * several methods read and write.
     */
    internal val attemptTracker = ScrapeAttemptTracker()
    /**
     * Guards requestIdCounter in nextRequestId.
     */
    private val lock = Any()
    private val dispatcher = Mutex()
    /**
     * Cache for the system logo source created lazily inside platformLogoScraper.
     */
    private var logoSource: SystemLogoSource? = null
    /**
     * Pending requests are keyed by shortcut id, so a second request with the same key replaces the
     * first rather than queuing a duplicate.
     */
    internal val pendingRequests = LinkedHashMap<ShortcutId, PendingScrapeRequest>()

    /**
     * Ids gain entries through clearScrapeState and setImageRole; the read-only view is exposed as
     * activeScrapedIds.
     */
    private val _activeScrapedIds = MutableStateFlow<Set<ShortcutId>>(emptySet())
    val activeScrapedIds: StateFlow<Set<ShortcutId>> = _activeScrapedIds

    /**
     * Receives the id of each shortcut whose direct-type scrape is starting.
     */
    private val _clearedScrapeIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    /**
     * Receives a (shortcut, role) pair for each role-targeted scrape that is started.
     */
    private val _imageRoleRequests = MutableStateFlow<Set<Pair<ShortcutId, ImageRole>>>(emptySet())

    // Bounds this service's blocking IO without changing Dispatchers.IO itself.
    private val ioDispatcher =
        Dispatchers.IO.limitedParallelism(4)

    /**
     * Local alias for the RetroScrapeDecisions object.
     */
    private val scrapeDecisions = RetroScrapeDecisions

    private val activeBatchCount = AtomicInteger(0)

    // ---- from RetroScrapeService.2.kt ----
    internal val autoRequestMutex = Mutex()
    /**
     * Last issued request id; read and written only inside synchronized(lock).
     */
    private var requestIdCounter = 0L

    /**
     * Results of one iiDB batch, index-aligned with the input requests: art is null where nothing
     * was found, applies marks the entries that were eligible, and failure describes the whole
     * batch.
     */
    class IidbLookups(
        val art: List<IidbGameArt?>,
        val applies: List<Boolean>,
        val failure: ScrapeFailureKind?,
    )

    /**
     * Merges a request into the queue and decides whether to drain now or later. Both decisions
     * are made under autoRequestMutex, but the launching happens after the lock is released.
     */
    private suspend fun enqueueAutoRequest(pending: PendingScrapeRequest) {
        var shouldFlush = false
        var shouldScheduleFlush = false
        autoRequestMutex.withLock {
            // Only one pending request is kept per shortcut id; a new one for the same id is
            // merged into it.
            val pendingRequest = pendingRequests[ShortcutId.of(pending.entity.id)]
            if (pendingRequest == null) {
                pendingRequests[ShortcutId.of(pending.entity.id)] = pending
            } else {
                // Merging keeps override if either request had it, unions the direct types, and
                // lets the newer request win per role. Example: an existing {Icon→[A]} merged with
                // {Icon→[B], Hero→[C]} becomes {Icon→[B], Hero→[C]}.
                pendingRequest.overrideExisting = pendingRequest.overrideExisting || pending.overrideExisting
                pendingRequest.directTypes += pending.directTypes
                for (item in pending.roleTargets) {
                    pendingRequest.roleTargets[item.key] = item.value
                }
            }
            // A full queue is flushed right away; a smaller one waits for the scheduled flush.
            if (pendingRequests.size >= 25) {
                // The immediate drain makes the delayed flush redundant, so it is cancelled before
                // it can fire.
                autoFlushJob?.cancel()
                autoFlushJob = null
                // If a processor is already running it will pick up the new entries, so no second
                // drain starts.
                if (autoProcessorJob?.isActive != true) {
                    shouldFlush = true
                }
            } else if (autoProcessorJob?.isActive != true && autoFlushJob?.isActive != true) {
                // A delayed flush is scheduled only when neither a drain nor a delayed flush is
                // already active.
                shouldScheduleFlush = true
            }
        }
        if (shouldFlush) {
            // Called outside the mutex; startAutoProcessor checks again and returns if a processor
            // is already active.
            startAutoProcessor()
        } else if (shouldScheduleFlush) {
            autoFlushJob = scope.launch {
                // The 4000 ms wait lets further requests for the same or other shortcuts merge
                // before a drain starts.
                delay(4000)
                // The processor state is re-checked under the mutex, since a full queue may have
                // started a drain during the delay.
                autoRequestMutex.withLock {
                    autoFlushJob = null
                    if (autoProcessorJob?.isActive != true) {
                        startAutoProcessor()
                    }
                }
            }
        }
    }

    /**
     * The counter is incremented before it is read, so the first id handed out is 1.
     */
    fun nextRequestId(): Long = synchronized(lock) {
        requestIdCounter++; requestIdCounter
    }

    /** Stages the scraped image URL of each type under [scrapedImageUrlKey] in the shortcut's metadata. */
    private fun buildIconUrlCacher(shortcutId: String): suspend (ImageType, String) -> Unit = { type, url ->
        metadataBatcher.stage({ current ->
            current.withCommonMetadata(current.commonMetadata.copy(extras = current.commonMetadata.extras + (scrapedImageUrlKey(type) to url)))
        }, ShortcutId.of(shortcutId))
    }

    /**
     * Builds per-request lists at matching indices (title, system, LaunchBox eligibility,
     * LaunchBox result, iiDB art) and combines them into PreparedScrapeRequests.
     */
    private suspend fun prepareRequests(isGame: List<PendingScrapeRequest>): List<PreparedScrapeRequest> {
        // getTitle also extracts embedded file art for each entity before reading its metadata.
        val titles = isGame.map { getTitle(it.entity) }
        val systems = isGame.map { getSystem(it.entity) }
        // LaunchBox applies to every retro entity and to apps that resolve as games; isGameApp
        // returns null for non-apps, and null fails the == true test.
        val lookups = isGame.map {
            val gameApp = isGameApp(it.entity)
            it.entity is RetroEntity || (it.entity is AppEntity && gameApp == true)
        }
        // The (title, system) pairs double as LaunchBox query inputs and cache keys.
        val queryCacheKey = titles.zip(systems)
        // Filled by resolveLaunchBoxBatch's failure callback and attached below only to the
        // requests that lost their result.
        var queryFailure: ScrapeFailureKind? = null
        // The callback turns the indices it receives into query pairs for resolveLaunchBoxBatch;
        // the time spent is recorded as the "lookup" stage.
        val clResult = ScrapeStageStats.measureScrapeStage("lookup") {
            RetroScrapeDecisions.lookupLaunchBox(lookups) { indices ->
                resolveLaunchBoxBatch(ArrayList(indices.map { queryCacheKey[it] })) { failure -> queryFailure = failure }
            }
        }
        // queries is read at each request index below; the second element acts as the
        // network-failure flag.
        val queries = clResult.first
        val launchBox = clResult.second
        isGame.forEachIndexed { index, request ->
            val entity = request.entity
            // Only retro entries on remote-folder platforms get this diagnostic line.
            if (entity is RetroEntity && isRemoteFolder(entity.platformId)) {
                // Example: if the failure flag is set and this index has no result, the state is
                // "failed"; any result is "hit"; no result without a failure is "miss".
                val launchBoxState = if (launchBox && queries[index] == null) {
                    "failed"
                } else if (queries[index] != null) {
                    "hit"
                } else {
                    "miss"
                }
                ClLog.debug(
                    LogCategory.Storage,
                    "RemoteArt",
                    "${entity.id}: prepared title='${titles[index]}' system=${systems[index]} lookup=${lookups[index]}" +
                            " launchBox=$launchBoxState types=${request.directTypes.map { it.name }}",
                    null,
                )
            }
        }
        // The iiDB batch runs after LaunchBox and is timed as its own stage.
        val iidbResults = ScrapeStageStats.measureScrapeStage("iidbLookup") {
            lookupIidb(isGame, titles, systems)
        }
        return isGame.mapIndexed { index, chainedRequest ->
            val title = titles[index]
            val systemName = systems[index]
            val query = queries[index]
            val iidbArt = iidbResults.art[index]
            // Each request gets a cacher bound to its own shortcut id, so scraped URLs land in
            // that shortcut's extras.
            val iconUrlCacher = buildIconUrlCacher(chainedRequest.entity.id)

            val preparedScrapeRequest = PreparedScrapeRequest(
                chainedRequest, title, systemName, query, iidbArt, iconUrlCacher,
                shouldCacheMiss = (lookups[index] && launchBox && queries[index] == null) ||
                        (iidbResults.failure in listOf(ScrapeFailureKind.Offline, ScrapeFailureKind.SourceBusy) &&
                                iidbResults.applies[index] && iidbResults.art[index] == null)

            )
            // The LaunchBox failure kind is recorded only on requests that were eligible and came
            // back empty.
            if (lookups[index] && launchBox && queries[index] == null) {
                queryFailure?.let { preparedScrapeRequest.failures += it }
            }
            // Likewise, the iiDB failure kind is added only where iiDB applied and produced no
            // art.
            if (iidbResults.applies[index] && iidbResults.art[index] == null) {
                iidbResults.failure?.let { preparedScrapeRequest.failures += it }
            }
            preparedScrapeRequest
        }
    }

    // ---- from RetroScrapeService.3.kt ----
    suspend fun processPreparedRequest(prepared: PreparedScrapeRequest) {
        // Runs one prepared request: embedded art, LaunchBox game data, direct types, role targets
        // and then the manual, all sharing one source session.
        val entity = prepared.request.entity
        // The session keeps each loaded scraper, so SteamGridDB and ScreenScraper are queried at
        // most once for all the types of this request.
        val session = PreparedSourceSession()
        try {
            // Art embedded in the game file is extracted before any online source is tried.
            ensureGameFileArt(entity)

            prepared.launchBoxResult?.let { query ->
                val game = query.game
                // Use the alternate name when the query carries one.
                val name = query.alternateName?.alternateName ?: game.name
                // The chosen name is trimmed before the game data is staged into metadata.
                handleGameData(entity.id, game.copy(name = name.trim()))
            }

            // Direct types run in insertion order of their LinkedHashSet, and role targets follow
            // in insertion order of their map.
            prepared.request.directTypes.forEach { type ->
                processDirectType(prepared, type, session)
            }
            prepared.request.roleTargets.values.forEach { targetTypes ->
                processRoleTarget(prepared, targetTypes, session)
            }
            // The manual is fetched last, so it can reuse a ScreenScraper instance already loaded
            // for images.
            fetchManualIfEnabled(prepared, session)

            // Read after all image work, because the scrapers are loaded lazily on demand.
            val screenScraper = session.screenScraper
            val steamGridDb = session.steamGridDb
            // LaunchBox or IIDB hits count as matched, as do scraper images
            // or a definitive no-art answer.
            prepared.matched = prepared.matched || prepared.launchBoxResult != null || prepared.iidbArt != null ||
                (steamGridDb?.images?.isNotEmpty() == true) ||
                ((screenScraper?.images?.isNotEmpty() == true) ||
                    (screenScraper?.failureKind == ScrapeFailureKind.NoArt))
        }
        finally {
            // ScreenScraper's game source is closed even when processing throws; the SteamGridDB
            // scraper has nothing closed here.
            session.screenScraper?.gameSource?.close()
        }
    }

    /** Returns the per-input results and whether the network lookup failed. */
    suspend fun resolveLaunchBoxBatch(list: java.util.ArrayList<Pair<String, String?>>, onFailure: (ScrapeFailureKind) -> Unit): Pair<ArrayList<GameQuery?>, Boolean> {
        // Region priority is read once and used for both the cache keys and the network query.
        val regionPriority = settingsRepository.libraryFlow.value.regionPriority
        val regions = RetroScrapeDecisions.regionNames(regionPriority)
        // Pre-filled with nulls so results can be written at arbitrary indices below.
        val batchResults = ArrayList<GameQuery?>(list.size)
        repeat(list.size) { batchResults.add(null) }
        val missingIndices = java.util.ArrayList<Int>()
        val missingInputs = java.util.ArrayList<Pair<String, String?>>()
        for (index in list.indices) {
            val (cartridge, probe) = list[index]
            // Cache hits fill their slot directly; misses are collected with their original index
            // for a single network call.
            when (val cached = searchCache.getLaunchBoxQuery(cartridge, probe, regions)) {
                null -> {
                    missingIndices += index
                    missingInputs += Pair(cartridge, probe)
                }
                else -> batchResults[index] = cached
            }
        }

        // When every input is cached, no network call is made and no failure is reported.
        if (missingInputs.isEmpty()) {
            return Pair(batchResults, false)
        }

        var networkFailed = false
        val missingResults = try {
            superClient.findGamesOrThrow(missingInputs, regionPriority)
        }
        catch (e: CancellationException) {
            throw e
        }
        catch (e: Exception) {
            // On failure the flag is set, the classified kind is reported through onFailure, and
            // an empty list leaves every miss null.
            networkFailed = true
            ClLog.warn(LogCategory.Storage, TAG, "LaunchBox batch lookup failed: ${e.message}", null)
            onFailure(ScrapeFailureClassifier.classify(e))
            emptyList()
        }
        // Results map back by position. Example: with three inputs and index 1 cached,
        // missingIndices is [0, 2], so missingResults[1] lands at index 2. getOrNull copes with a
        // shorter result list.
        missingIndices.forEachIndexed { position, originalIndex ->
            val result = missingResults.getOrNull(position)
            batchResults[originalIndex] = result
            if (result != null) {
                val (cartridge, probe) = missingInputs[position]
                // Only found games are cached, so misses are queried again on the next call.
                searchCache.putLaunchBoxQuery(cartridge, probe, result, regions)
            }
        }
        return Pair(batchResults, networkFailed)
    }

    /**
     * Returns the top-priority types that can be scraped, have no custom image and were not all
     * tried before, or null when there is nothing to do.
     */
    suspend fun resolveMissingTopPriorityTypesIfNeeded(entity: ShortcutEntity, list: List<ImageType>): List<ImageType>? {
        val top = RetroScrapeDecisions.topPriorityTypes(list)
        if (top.isEmpty()) {
            return null
        }
        val missing = scrapableTypes(entity, top).filter { type ->
            imageService.getCustomImageFile(entity, type) == null
        }
        if (missing.isEmpty()) {
            return null
        }
        // The check and the update share the tracker lock, so two concurrent callers cannot both
        // claim the same missing types.
        synchronized(attemptTracker.lock) {
            val key = ShortcutId.of(entity.id)
            val alreadyAttempted = attemptTracker.attemptedTypes[key].orEmpty()
            // Example: if {A} was attempted and [A, B] is missing, B is new, so {A, B} is recorded
            // and [A, B] is returned; if [A] alone is missing, null is returned.
            if (alreadyAttempted.containsAll(missing)) {
                return null
            }
            attemptTracker.attemptedTypes[key] = alreadyAttempted + missing
        }
        return missing
    }

    // ---- from RetroScrapeService.4.kt ----
    class PreparedSourceSession(
        var steamGridDb: SteamGridDBScraper? = null,
        var screenScraper: ScreenScraperScraper? = null,
    ) {
        /**
         * Once set, steamImageFor returns null for the rest of this session; it is set when
         * loading throws or reports a retryable failure.
         */
        var steamGridReady: Boolean = false
        /**
         * Once set, screenScraperImageFor returns null; it is set after a running instance is
         * obtained or when loading throws.
         */
        var screenScraperReady: Boolean = false
    }

    /**
     * Number of batches of 8 or more in flight; runBatch uses it to widen and reset the metadata
     * window.
     */
    val activeLargeScrapePasses = AtomicInteger()

    /**
     * If the batch throws, the pending markers of every request are released before rethrowing;
     * removing ids from the sets a second time changes nothing.
     */
    suspend fun processBatch(batch: List<PendingScrapeRequest>): Map<*, *> = try {
        runBatch(batch)
    } catch (e: Throwable) {
        batch.forEach { request ->
            releasePendingRequest(request)
        }
        throw e
    }

    /**
     * A type that may not be written is skipped without counting as a miss; a writable type that
     * no source stores marks the request missed.
     */
    suspend fun processDirectType(request: PreparedScrapeRequest, targetType: ImageType, session: PreparedSourceSession) {
        val entity = request.request.entity
        if (shouldSkipType(entity, request.request.overrideExisting, targetType)) return
        val saved = tryStoreFirstResolvedImage(request, targetType, session)
        if (!saved) request.missed = true
    }

    /**
     * Candidates are tried in order until one is stored. Example: for [A, B], if A may not be
     * written, the method returns right away without trying B and without marking a miss.
     */
    suspend fun processRoleTarget(
        request: PreparedScrapeRequest,
        candidates: List<ImageType>,
        session: PreparedSourceSession,
    ) {
        for (targetType in candidates) {
            val entity = request.request.entity
            if (shouldSkipType(entity, request.request.overrideExisting, targetType)) return
            if (tryStoreFirstResolvedImage(request, targetType, session)) return
        }
        // Reached only when every candidate was writable and none stored an image.
        request.missed = true
    }

    /**
     * Direct types are tracked as one counter per entity and roles as one counter per role; each
     * counter rises on a miss and is cleared on success.
     */
    fun recordAttempt(request: PendingScrapeRequest, missed: Boolean) {
        val entityId = request.entity.id
        if (request.directTypes.isNotEmpty()) {
            if (missed) {
                attemptTracker.incrementDirectFailure(entityId)
            } else {
                attemptTracker.clearDirectFailure(entityId)
            }
        }
        request.roleTargets.keys.forEach { role ->
            if (missed) {
                attemptTracker.incrementRoleFailure(entityId, role)
            } else {
                attemptTracker.clearRoleFailure(entityId, role)
            }
        }
    }

    suspend fun runBatch(batch: List<PendingScrapeRequest>): Map<*, *> {
        // A batch of 8 or more requests counts as a large pass.
        val isLargePass = batch.size >= 8
        // The first concurrent large pass widens the metadata batch window; the last one to finish resets it.
        if (isLargePass && activeLargeScrapePasses.incrementAndGet() == 1) {
            metadataBatcher.applyWindow(ScrapeTuning.metadataBatchWindowMsWhileLargePass)
        }
        try {
            // Large passes can be moved to a tuned dispatcher; otherwise they run in the caller's
            // context.
            val largePassDispatcher = if (ScrapeTuning.largePass_useDefaultDispatcher) ScrapeTuning.largePassDispatcher else null
            if (largePassDispatcher != null) {
                return withContext(largePassDispatcher) {
                    runBatchOn(batch)
                }
            }
            return runBatchOn(batch)
        } finally {
            // The decrement runs in finally, so the window is reset even when the batch throws or
            // is cancelled.
            if (isLargePass && activeLargeScrapePasses.decrementAndGet() == 0) {
                metadataBatcher.resetWindow()
            }
        }
    }

    /**
     * Non-app entities pass null as the game flag.
     */
    suspend fun scrapableTypes(entity: ShortcutEntity, types: List<ImageType>): List<ImageType> =
        RetroScrapeDecisions.scrapableTypes(entity, types, isGameApp(entity))

    suspend fun scrapeIfNeeded(entity: ShortcutEntity) {
        withContext(Dispatchers.IO) {
            // Called with force = true, so the existing-icon check in scrapeIfNeededOnIo never
            // returns early and existing art may be overwritten.
            scrapeIfNeededOnIo(entity, true)
        }
    }

    suspend fun scrapeTypesIfNeededBatch(requests: ArrayList<Pair<ShortcutEntity, List<ImageType>>>) =
        withContext(Dispatchers.IO) {
            // The per-type batch runs on Dispatchers.IO.
            scrapeTypesIfNeededBatchBlock(requests)
        }

    // ---- from RetroScrapeService.5.kt ----
    // Looks up the missing images on ScreenScraper and stores each one that may be written.
    suspend fun screenScraperFallback(
        entity: RetroEntity,
        systemName: String?,
        gameTitle: String,
        deficientImages: List<ImageType>,
    ) {
        // Without a primary file there is nothing to hash or name for ScreenScraper, so the method
        // returns early.
        val primaryFile = entity.primaryFile() ?: return
        val wantedImages = deficientImages.toList()
        if (wantedImages.isEmpty()) return

        ClLog.debug(
            LogCategory.Storage,
            TAG,
            "ScreenScraper fallback for '$systemName' seeking ${wantedImages.joinToString { it.name }}",
        )

        // Without ScreenScraper credentials no lookup is made.
        val credentials = settingsRepository.getScreenScraperCredentials() ?: return
        val ss = scraperFactory.createScreenScraper(
            context, credentials, systemName,
            primaryFile.fileName, primaryFile.uri,
            entity.id, romHashComputer,
        )
        try {
            // One load by title serves every wanted type below.
            ss.loadImages(gameTitle)

            for (imageType in wantedImages) {
                val scraperImage = ss.findImageByType(imageType)
                if (scraperImage == null) {
                    ClLog.debug(LogCategory.Storage, TAG, "ScreenScraper fallback: no ${imageType.name} found for '$systemName'")
                    continue
                }
                // A failed download skips to the next type.
                val handle = mediaDownloader.convertAndDownload(
                    url = scraperImage.url,
                    imageType = imageType,
                    convert = false,
                ) ?: continue
                // Write permission is checked after the download, so an image set meanwhile or a
                // user's own picture is left alone.
                if (!mayWrite(entity, overwriteExisting = false, imageType = imageType)) continue
                // The conversion flag is set only for an icon whose downloaded file is not already
                // WebP.
                val alreadyWebp = imageType == ImageType.Icon && !handle.extension.equals("webp", ignoreCase = true)
                imageService.setImage(
                    shortcutEntity = entity,
                    sourceFile = handle,
                    imageType = imageType,
                    convertImage = alreadyWebp,
                    batcher = metadataBatcher,
                )
                ClLog.debug(LogCategory.Storage, TAG, "ScreenScraper fallback: set ${imageType.name} for '$systemName'")
            }
        } catch (e: Exception) {
            // Any exception ends the whole loop, so later types are not tried.
            ClLog.warn(LogCategory.Storage, TAG, "ScreenScraper fallback failed for '$systemName': ${e.message}")
        } finally {
            // The game source is closed whether or not the lookup succeeded.
            ss.gameSource.close()
        }
    }

    suspend fun screenScraperImageFor(
        request: PreparedScrapeRequest,
        imageType: ImageType,
        sources: PreparedSourceSession,
    ): ScraperImage? {
        if (request.request.entity !is RetroEntity) return null
        // After the session has flagged ScreenScraper, no further lookup is made for this request.
        if (sources.screenScraperReady) return null
        val ss = loadScreenScraper(request, sources) ?: return null
        // A running instance sets the flag, so later types in this session skip ScreenScraper even
        // though this call still returns its match.
        if (ss.running) sources.screenScraperReady = true
        // Retryable failure kinds are added at most once each to the request's failures.
        ss.failureKind?.takeIf { it.isRetryable }?.let { kind ->
            if (kind !in request.failures) request.failures.add(kind)
        }
        return ss.findImageByType(imageType)
    }

    /**
     * Checks the user's media-search shortcut types for the entity's kind.
     */
    fun isScrapeEnabledFor(entity: ShortcutEntity, role: ImageRole, isAndroidGame: Boolean?): Boolean {
        val types = settingsRepository.libraryFlow.value.mediaSearchShortcutTypes

        if (entity is RetroEntity) {
            return types.contains(MediaSearchShortcutType.RetroGames)
        }
        if (entity is AppEntity) {
            // Example: a game app needs AndroidGames; with only AndroidApps enabled it returns
            // false even for the Icon role.
            if (isAndroidGame == true) {
                return types.contains(MediaSearchShortcutType.AndroidGames)
            }
            // Non-game apps are scraped only for the Icon role, and only when AndroidApps is
            // enabled.
            if (types.contains(MediaSearchShortcutType.AndroidApps) && role == ImageRole.Icon) {
                return true
            }
        }
        return false
    }

    // ---- from RetroScrapeService.6.kt ----
    private val queueLock = Mutex()


    private suspend fun shouldSkipType(
        entity: ShortcutEntity,
        overrideExisting: Boolean,
        type: ImageType,
    ): Boolean = ScrapeStageStats.measureScrapeStage("skipCheck") {
        // The write check is timed as the "skipCheck" stage.
        !mayWrite(entity, overrideExisting, type)
    }
    private fun startAutoProcessor() {
        // At most one processor job runs at a time from this entry point.
        if (autoProcessorJob?.isActive == true) return
        autoProcessorJob = scope.launch {
            // Drains the queue in batches until it is empty.
            startAutoProcessorBlock()
        }
    }
    // Orchestration
    private suspend fun steamImageFor(
        request: PreparedScrapeRequest,
        type: ImageType,
        session: PreparedSourceSession,
    ): ScraperImage? = when (type) {
        // Only these five types can come from SteamGridDB; any other type gets null.
        ImageType.Icon,
        ImageType.Banner,
        ImageType.Cover,
        ImageType.Hero,
        ImageType.Logo,
            -> {
            if (session.steamGridReady) {
                null
            } else {
                // A load failure flags the session so SteamGridDB is not retried, then propagates
                // to tryStoreFirstResolvedImage, which records it.
                val scraper = try {
                    request.getOrLoadSteamScraper(session)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    session.steamGridReady = true
                    throw error
                }
                val failureKind = scraper.failureKind
                // A retryable failure such as a rate limit stops SteamGridDB for this session and
                // is recorded on the request.
                if (failureKind?.isRetryable == true) {
                    session.steamGridReady = true
                    request.failed = true
                    request.failures += failureKind
                    null
                } else when (type) {
                    // Dimensions are listed in order of preference: a horizontal Steam grid, then
                    // the Galaxy hero size.
                    ImageType.Banner -> scraper.lastResults.findBestMatch(
                        Dimension.GRID_STEAM_HORIZONTAL,
                        Dimension.HERO_GALAXY_TWO,
                    )?.let { with(SteamGridDBScraper) { it.toScraperImage() } }

                    ImageType.Cover -> scraper.lastResults.findBestMatch(
                        Dimension.GRID_STEAM_VERTICAL,
                    )?.let { with(SteamGridDBScraper) { it.toScraperImage() } }

                    ImageType.Hero -> scraper.lastResults.findBestMatch(
                        Dimension.HERO_STEAM,
                        Dimension.HERO_GALAXY_TWO,
                    )?.let { with(SteamGridDBScraper) { it.toScraperImage() } }

                    // The logo is the best-ranked image of LOGO type among the loaded results.
                    ImageType.Logo -> scraper.lastResults.pickBestImage { it.getType() == Type.LOGO }?.let { with(SteamGridDBScraper) { it.toScraperImage() } }

                    ImageType.Icon -> scraper.lastResults.filterNot {
                            it.getType() == Type.ICON ||
                                it.nsfw ||
                                it.humor
                        }.findBestMatch(
                        Dimension.GRID_SQUARE,
                    )?.let { with(SteamGridDBScraper) { it.toScraperImage() } }

                    else -> null
                }
            }
        }

        else -> null
    }

    /**
     * Returns true when the image was stored, and also when a write is no longer allowed; either
     * way no further source is tried.
     */
    private suspend fun storeResolvedImage(
        request: PreparedScrapeRequest,
        type: ImageType,
        image: ScraperImage,
        isOverwrite: Boolean,
    ): Boolean {
        // The URL is cached into metadata before the download, so it is kept even if the download
        // or the write fails.
        request.iconUrlCacher(type, image.url)
        if (image.previewUrl != null) {
            ClLog.debug(LogCategory.Storage, SCRAPE_LOG_TAG, "${request.request.entity.id}:${type.name} preview=${image.previewUrl} full=${image.url}")
        }
        // A failed download returns false and the next source is tried.
        val file = mediaDownloader.convertAndDownload(image.url, type, isOverwrite) ?: return false
        val entity = request.request.entity
        // Checked again after the download, because another writer may have set an image
        // meanwhile.
        if (!mayWrite(entity, request.request.overrideExisting, type)) return true
        // The conversion flag is set only for an icon that is not already WebP.
        val asIcon = type == ImageType.Icon && !file.extension.equals("webp", ignoreCase = true)
        return ScrapeStageStats.measureScrapeStage("write") {
            imageService.setImage(entity, file, type, asIcon, metadataBatcher)
        }
    }

    // ---- from RetroScrapeService.7.kt ----
    var scrapeJob: Job? = null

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
        // Sources are tried in the order RetroScrapeSourcePolicy returns for this type and
        // release.
        for (source in RetroScrapeSourcePolicy.sourcesFor(type, releaseFeatures)) {
            val startedAt = System.currentTimeMillis()
            var stored = false
            try {
                // Ordinals map to LaunchBox, SteamGridDB, ScreenScraper and iiDB in turn; the
                // LaunchBox ordinal matches the overwrite check below.
                val image = when (source.ordinal) {
                    0 -> launchBoxImageFor(request, type)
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
                // Cancellation propagates; any other exception is recorded and the next source is
                // tried.
                throw e
            } catch (e: Exception) {
                ClLog.warn(LogCategory.Storage, TAG, "${source.name} failed for '${request.title}': ${e.message}", null)
                request.failed = true
                request.failures.add(ScrapeFailureClassifier.classify(e))
            }
            val entity = request.request.entity
            // Per-source timing is logged only for retro entries on remote-folder platforms.
            if (entity is RetroEntity && isRemoteFolder(entity.platformId)) {
                ClLog.debug(
                    LogCategory.Storage,
                    "RemoteArt",
                    "${entity.name}: " + "${type.name} from ${source.name}: " +
                        "${if (stored) "stored" else "none"} in ${System.currentTimeMillis() - startedAt} ms",
                    null,
                )
            }
            // The first stored image ends the search.
            if (stored) {
                return true
            }
        }
        return false
    }

    /** Removes a finished request from the pending sets. */
    fun releasePendingRequest(request: PendingScrapeRequest) {
        // Releases a finished request's pending markers, keeping the overall id until neither a
        // role nor a direct type is still pending.
        val entity = request.entity
        if (request.directTypes.isNotEmpty()) {
            val id = ShortcutId.of(entity.id)
            pendingTypeShortcutIds.update { it - id }
            // The shortcut stays in pendingShortcutIds while any of its roles is still pending.
            if (pendingRoleKeys.value.none { it.first == id }) {
                pendingShortcutIds.update { it - id }
            }
        }
        // Example: with roles Icon and Hero pending and no direct types, releasing Icon keeps the
        // id; releasing Hero as well removes it.
        for (role in request.roleTargets.keys) {
            val id = ShortcutId.of(entity.id)
            pendingRoleKeys.update { it - Pair(id, role) }
            val hasPendingRoles = pendingRoleKeys.value.any { it.first == id }
            val hasPendingTypes = pendingTypeShortcutIds.value.contains(id)
            if (!hasPendingRoles && !hasPendingTypes) {
                pendingShortcutIds.update { it - id }
            }
        }
    }

    /**
     * With automatic scraping on, non-platform shortcuts take the role path, while platforms need
     * ScreenScraper credentials for a logo scrape.
     */
    fun enqueueDisplayedAutoScrape(entity: ShortcutEntity, role: ImageRole, force: Boolean?) {
        if (settingsRepository.libraryFlow.value.enableAutomaticScraping) {
            if (entity !is PlatformEntity) {
                scope.launch { scrapeRoleIfNeeded(entity, role, force) }
                return
            }
            if (settingsRepository.getScreenScraperCredentials() != null) {
                // Platforms fetch only their system logo, through platformLogoScraper.
                scope.launch { platformLogoScraper.scrape(entity) }
                return
            }
        }
    }

    fun enqueueScrapeRoleIfNeeded(entity: ShortcutEntity, role: ImageRole, force: Boolean?) {
        if (!settingsRepository.libraryFlow.value.enableAutomaticScraping) {
            return
        }
        // Launched on the service scope, so the caller does not wait.
        scope.launch { scrapeRoleIfNeeded(entity, role, force) }
    }

    fun enqueueScrapeTypeIfNeeded(entity: ShortcutEntity, type: ImageType, force: Boolean?) {
        if (!settingsRepository.libraryFlow.value.enableAutomaticScraping) {
            return
        }
        // Single-type scrapes go through scrapeTypeBlock.
        scope.launch { scrapeTypeBlock(entity, type) }
    }

    /** Extracts art embedded in the game file itself (3DS/NDS banners, file metadata). */
    suspend fun ensureGameFileArt(entity: ShortcutEntity) {
        // Each embedded-art service is optional and is asked only when it reports the entity as a
        // candidate.
        val banner3ds = banner3dsService
        if (banner3ds != null && banner3ds.hasBanner(entity)) {
            banner3ds.fetchArt(entity)
        }
        val ndsBanner = ndsBannerService
        if (ndsBanner != null && ndsBanner.isCandidate(entity)) {
            ndsBanner.fetchArt(entity)
        }
        // The early return comes after the 3DS and NDS checks, so those still run when
        // file-metadata extraction is absent.
        val fileMeta = gameFileMetaService ?: return
        if (fileMeta.isCandidate(entity)) {
            fileMeta.fetchArt(entity)
        }
    }

    suspend fun scrapeRequest(request: PendingScrapeRequest) {
        scrapeRequests(listOf(request))
    }

    /**
     * An empty list returns an empty map without touching any scrape state.
     */
    suspend fun scrapeRequests(list: List<PendingScrapeRequest>) = if (list.isEmpty()) {
        emptyMap<ShortcutId, ScrapeFailureKind>()
    } else {
        for (request in list) {
            val entity = request.entity
            if (request.roleTargets.isNotEmpty()) {
                for (role in request.roleTargets.keys) {
                    // Each requested role is marked active before processing starts.
                    setImageRole(entity.id, role)
                }
            }
            if (request.directTypes.isNotEmpty()) {
                // Direct-type requests clear the scrape state first.
                clearScrapeState(entity.id)
            }
        }
        processBatch(list)
    }

    // ---- from RetroScrapeService.8.kt ----
    lateinit var systemLogoSource: SystemLogoSource


    /** Fetches the ScreenScraper manual when enabled in the account settings.
     *  No-op for non-retro shortcuts or when disabled. */
    suspend fun fetchManualIfEnabled(prepared: PreparedScrapeRequest, session: PreparedSourceSession) {
        // Only retro shortcuts can have a manual.
        val entity = prepared.request.entity as? RetroEntity ?: return
        try {
            if (settingsRepository.accountsFlow.value.screenScraperDownloadManuals &&
                settingsRepository.getScreenScraperCredentials() != null
            ) {
                // The URL is supplied lazily: the lambda loads or reuses the session's
                // ScreenScraper and picks its first image in the Manual category.
                scrapedManuals.fetch(entity) {
                    prepared.getOrLoadScreenScraper(session)?.images?.firstOrNull { it.category == "Manual" }?.url
                }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // A manual failure is logged and does not fail the image scrape.
            ClLog.warn(LogCategory.Storage, TAG, "Manual for '${prepared.title}' failed: ${e.message}")
        }
    }

    suspend fun PreparedScrapeRequest.getOrLoadScreenScraper(session: PreparedSourceSession): ScreenScraperScraper? {
        // A scraper already in the session is reused instead of being created again.
        if (session.screenScraper != null) return session.screenScraper
        val retro = request.entity as? RetroEntity ?: return null
        val gameFile = retro.primaryFile() ?: return null
        val credentials = settingsRepository.getScreenScraperCredentials() ?: return null
        return scraperFactory.createScreenScraper(
            context, credentials, system,
            gameFile.fileName, gameFile.uri,
            retro.id, romHashComputer
        ).also {
            // If loading throws, the game source is closed before the error propagates, and the
            // session keeps no instance.
            try {
                it.loadImages(title)
            } catch (e: Throwable) {
                it.gameSource.close()
                throw e
            }
            // Only a successfully loaded scraper is kept in the session.
            session.screenScraper = it
        }
    }

    suspend fun PreparedScrapeRequest.getOrLoadSteamScraper(session: PreparedSourceSession): SteamGridDBScraper {
        // The same SteamGridDB instance serves every type of this request.
        if (session.steamGridDb != null) return session.steamGridDb!!
        return scraperFactory.createSteamGridDbScraper().also {
            val start = System.nanoTime()
            try {
                it.loadImages(title)
            } finally {
                // Load time is recorded as "steamLoad" even when the load throws.
                ScrapeStageStats.record(System.nanoTime() - start, "steamLoad")
            }
            // Stored only after a successful load, so a failed load is attempted again on the next
            // call unless steamImageFor has flagged the session.
            session.steamGridDb = it
        }
    }

    /**
     * Only retro entities have a system; other entities return null.
     */
    suspend fun getSystem(entity: ShortcutEntity): String? {
        val system = (entity as? RetroEntity)?.platformId ?: return null
        // A remote platform id is used as is; otherwise the platform entity's short name is used,
        // and a missing platform entity gives null.
        val platformName = remotePlatformId(system) ?: run {
            val logical = shortcutIndexRepository.getEntity(system) as? PlatformEntity ?: return null
            logical.shortName
        }
        // Example: a short name with a known platform yields its full platform name; an unknown
        // one falls back to the short name.
        val platform = platformRepository.getPlatformInfo(platformName)?.platform?.name?.value
        return platform ?: platformName
    }

    /** Resolves the display title of a shortcut from its stored metadata. */
    suspend fun getTitle(entity: ShortcutEntity): String {
        // Embedded art is extracted before the metadata is read.
        ensureGameFileArt(entity)
        val metadata = metadataStore.getMetadata(entity.id)
        return runtimeResolver.resolve(entity, metadata).displayTitle
    }

    suspend fun handleGameData(shortcutId: String, game: Game) {
        val metadata = metadataStore.getMetadata(shortcutId)
        // A user override of the game information blocks scraped data for this shortcut.
        if (metadata.commonMetadata.extras.containsKey("retroInformationOverride")) return

        // Whether the title follows the scraped name is a library setting.
        val shouldUpdateTitle = settingsRepository.libraryFlow.value.updateTitlesFromScraper

        // The game is serialised to JSON once, outside the staged update.
        val json = sharedLazy.encodeToString(Game.serializer(), game)
        // The update runs against the current metadata when the batcher applies it: the title
        // source is resolved, the JSON is stored, and the title is updated depending on the
        // setting.
        metadataBatcher.stage({ current ->
            val resolved = GameTitles.resolveTitleSource(current)
            GameTitles.updateTitle(
                resolved.withCommonMetadata(resolved.commonMetadata.copy(extras = resolved.commonMetadata.extras + ("retroInformation" to json))),
                shouldUpdateTitle,
            )
        }, ShortcutId.of(shortcutId))
    }

    suspend fun isGameApp(entity: ShortcutEntity): Boolean? {
        // Returns null for non-app shortcuts, and callers treat null as not a game.
        val app = entity as? AppEntity ?: return null
        val metadata = metadataStore.getMetadata(app.id)
        return runtimeResolver.resolve(app, metadata).isGame
    }

    /** True only when no custom image exists yet and these types were not the last ones tried for this role. */
    suspend fun isScrapeNeeded(entity: ShortcutEntity, type: ImageRole, imgTypes: List<ImageType>): Boolean {
        // Only retro and app shortcuts can need a scrape.
        if (entity !is RetroEntity && entity !is AppEntity) return false
        if (imgTypes.isEmpty()) return false
        val firstType = imgTypes.firstOrNull()
        // Only the first type in the list is checked for an existing custom image.
        if (firstType != null && imageService.getCustomImageFile(entity, firstType) != null) {
            return false
        }
        synchronized(attemptTracker.lock) {
            val imageId = ShortcutId.of(entity.id)
            val typeMap = attemptTracker.roleAttempts.getOrPut(imageId) { mutableMapOf() }
            val lastTypes = typeMap[type]
            // Example: if [A, B] was the last list for this role, calling again with [A, B]
            // returns false, while [B] is recorded and returns true.
            if (lastTypes != null && lastTypes == imgTypes) return false
            typeMap[type] = imgTypes
            return true
        }
    }

    // ---- from RetroScrapeService.9.kt ----
    private val metadataMutex = Mutex()


    fun clearScrapeState(shortcutId: String) {
        val id = ShortcutId.of(shortcutId)
        // The id goes into both the cleared set and the active set.
        _clearedScrapeIds.update { it + id }
        _activeScrapedIds.update { it + id }
    }



    /**
     * Equality covers the mutable containers, which enqueueAutoRequest merges into in place.
     */
    data class PendingScrapeRequest(
        val entity: ShortcutEntity,
        // Target image types for each requested role.
        val roleTargets: LinkedHashMap<ImageRole, List<ImageType>> = LinkedHashMap(),
        // Image types requested directly, without a role.
        val directTypes: LinkedHashSet<ImageType> = LinkedHashSet(),
        var overrideExisting: Boolean = false,
        val sequence: Long,
    )

    /**
     * The flags are volatile and failures is a synchronized list, because worker coroutines write
     * them and runBatchOn reads them after joinAll.
     */
    data class PreparedScrapeRequest(
        val request: PendingScrapeRequest,
        val title: String,
        val system: String?,
        val launchBoxResult: GameQuery?,
        val iidbArt: IidbGameArt? = null,
        val iconUrlCacher: suspend (ImageType, String) -> Unit,
        @Volatile var failed: Boolean = false,
        val failures: MutableList<ScrapeFailureKind> = Collections.synchronizedList(mutableListOf()),
        @Volatile var matched: Boolean = false,
        @Volatile var missed: Boolean = false,
        val shouldCacheMiss: Boolean = false,
    )



    fun setImageRole(shortcutId: String, role: ImageRole) {
        val id = ShortcutId.of(shortcutId)
        /**
         * Records the (id, role) pair and marks the shortcut active.
         */
        _imageRoleRequests.update { it + (id to role) }
        _activeScrapedIds.update { it + id }
    }

    /** Marks the session's ScreenScraper source as failed when loading it throws. */
    suspend fun loadScreenScraper(
        request: PreparedScrapeRequest,
        session: PreparedSourceSession,
    ): ScreenScraperScraper? =
        try {
            // A throwing load flags ScreenScraper for the session and then propagates to the
            // caller's error handling.
            request.getOrLoadScreenScraper(session)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            session.screenScraperReady = true
            throw e
        }


    /**
     * Looks up iiDB art for the retro entries of [all] when iiDB is enabled
     * for this release. Other entries get no art.
     */
    suspend fun lookupIidb(
        all: List<PendingScrapeRequest>,
        titles: List<String>,
        systems: List<String?>,
    ): IidbLookups {
        // iiDB runs only when the release feature allows it and a lookup instance was injected.
        val iidb = if (releaseFeatures.notForNextRelease) iidbLookup else null
        // Only retro entities are eligible.
        val applies = all.map { iidb != null && it.entity is RetroEntity }
        val art = MutableList<IidbGameArt?>(all.size) { null }
        if (iidb == null) {
            return IidbLookups(art, applies, null)
        }
        // Positions of the eligible entries; only these are sent in the batch.
        val indices = all.indices.filter { applies[it] }
        if (indices.isEmpty()) {
            return IidbLookups(art, applies, null)
        }
        return try {
            val preferences =
                RetroScrapeDecisions.regionNames(settingsRepository.libraryFlow.value.regionPriority)
            val games = indices.map { IidbGame(titles[it], systems[it]) }
            val result = iidb.lookup(games, preferences)
            // Results map back by position. Example: if indices is [1, 3], the result's art[0]
            // goes to slot 1 and art[1] to slot 3; a shorter result leaves null.
            indices.forEachIndexed { index, position ->
                art[position] = result.art.getOrNull(index)
            }
            IidbLookups(art, applies, result.failure)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(
                LogCategory.Storage,
                TAG,
                "iiDB batch lookup failed: " + e.javaClass.simpleName,
                null,
            )
            // Every slot stays null and the classified failure is reported for the whole batch.
            IidbLookups(art, applies, ScrapeFailureClassifier.classify(e))
        }
    }

    suspend fun mayWrite(
        entity: ShortcutEntity,
        overwriteExisting: Boolean,
        imageType: ImageType,
    ): Boolean {
        // Writing is refused when the user has set their own picture for this type; otherwise it
        // is allowed with overwrite set or when no custom image exists.
        val hasCustomImage = imageService.getCustomImageFile(entity, imageType) != null
        val metadata = metadataStore.getMetadata(entity.id)
        val hasOwnPicture = metadata.commonMetadata.extras.containsKey(OwnPictures.pictureKey(imageType))
        // Example: own picture → false; custom image without overwrite → false; custom image with
        // overwrite → true; neither → true.
        return !hasOwnPicture && (overwriteExisting || !hasCustomImage)
    }

    // ---- from RetroScrapeServiceAwaitStorage.kt ----
    suspend fun awaitStorage() { // /hs:d18b6346
        try {
            // Errors are logged rather than thrown, so runBatchOn's finally block does not replace
            // its result or exception.
            metadataBatcher.cancelAndFlush()
        } catch (t: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, TAG, "Storing scraped metadata failed", t)
        }
    }

    // ---- from RetroScrapeServiceRunBatchOn.kt ----
    suspend fun runBatchOn(
        requests: List<PendingScrapeRequest>
    ): Map<ShortcutId, ScrapeFailureKind> = coroutineScope {
        // Preparation time is recorded as the "prepare" stage even when it throws.
        val tStart = System.nanoTime()
        val prepared = try {
            prepareRequests(requests)
        } finally {
            ScrapeStageStats.record(System.nanoTime() - tStart, "prepare")
        }

        // Concurrency is clamped to at least one permit so workers can always proceed.
        val limiter = Semaphore(ScrapeTuning.maxConcurrency.coerceAtLeast(1))
        // Shared with every worker; starts at the batch size
        val remaining = AtomicInteger(prepared.size)

        try {
            // Every item is launched within coroutineScope and all are joined before the results
            // are read.
            prepared.map { request ->
                launch {
                    scrapeBatchItem(limiter, request, remaining)
                }
            }.joinAll()

            // Only missed requests appear in the result map.
            prepared.mapNotNull { request ->
                if (!request.missed) return@mapNotNull null
                // The first retryable failure wins; otherwise a matched game reports NoArt and an
                // unmatched one NoMatch.
                val failure = request.failures.toList().firstOrNull { it.isRetryable }
                    ?: if (request.matched) ScrapeFailureKind.NoArt else ScrapeFailureKind.NoMatch

                ShortcutId.of(request.request.entity.id) to failure
            }.toMap()
        } finally {
            // NonCancellable lets the final flush run even when the batch is cancelled.
            withContext(NonCancellable) {
                awaitStorage()
            }
        }
    }

    // ---- from RetroScrapeServiceScheduleAutoFlush.kt ----
    suspend fun scheduleAutoFlush() {
        // Waits 500 ms and then starts the processor, unless one is already active.
        delay(500L)
        startAutoProcessor()
    }

    // ---- from RetroScrapeServiceScrapeBatchItem.kt ----
    suspend fun scrapeBatchItem( // /hs:91a688d6
        gate: Semaphore,
        request: PreparedScrapeRequest,
        pendingCount: AtomicInteger,
    ) {
        // The nested finally blocks release the permit, settle the batch counter and release the
        // pending markers, whatever the outcome.
        try {
            try {
                gate.acquire()
                try {
                    if (request.request.directTypes.isNotEmpty()) {
                        // Direct-type requests clear the scrape state again before they are
                        // processed.
                        clearScrapeState(request.request.entity.id)
                    }
                    try {
                        val scrapedAt = System.nanoTime()
                        try {
                            processPreparedRequest(request)
                        } finally {
                            ScrapeStageStats.record(System.nanoTime() - scrapedAt, "game")
                        }
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (t: Exception) {
                        // An unexpected error marks the request as failed and missed, with the
                        // classified kind attached.
                        ClLog.log(LogCategory.Storage, LogLevel.Error, TAG, "Batch scrape failed for '${request.title}'", t)
                        request.failed = true
                        request.failures.add(ScrapeFailureClassifier.classify(t))
                        request.missed = true
                    }
                    // The attempt is recorded only when processing did not throw out of this
                    // block.
                    recordAttempt(request.request, missed = request.missed)
                } finally {
                    gate.release()
                }
            } finally {
                // Flush remaining results when the last request in the batch is done.
                val settleStarted = System.nanoTime()
                try {
                    // The worker that brings the counter to zero flushes the staged metadata; the
                    // others wait for writes already in progress.
                    if (pendingCount.decrementAndGet() == 0) {
                        metadataBatcher.cancelAndFlush()
                    } else {
                        metadataBatcher.awaitWritten()
                    }
                } finally {
                    ScrapeStageStats.record(System.nanoTime() - settleStarted, "settleWait")
                }
            }
        } finally {
            // The pending markers are released last, after the metadata has settled.
            releasePendingRequest(request.request)
        }
    }

    // ---- from RetroScrapeServiceScrapeIfNeeded.kt ----
    suspend fun scrapeIfNeededOnIo(entity: ShortcutEntity, force: Boolean) {
        // Without force, a shortcut that already has a custom icon is left alone.
        if (imageService.getCustomImageFile(entity, ImageType.Icon) != null && !force) return

        scrapeRequest(
            PendingScrapeRequest(
                entity = entity,
                roleTargets = LinkedHashMap(ImageRole.entries.associateWith { ArtFallbacks.fallbacksFor(it) }),
                overrideExisting = force,
                sequence = 0L,
            )
        )
    }

    // ---- from RetroScrapeServiceScrapeMissingMedia.kt ----
    suspend fun scrapeMissingMedia(entity: ShortcutEntity) {
        // Only retro shortcuts use the ScreenScraper fallback.
        if (entity !is RetroEntity) return
        val missingTypes = RetroScrapeDecisions.imageTypes.filter { type ->
            imageService.getCustomImageFile(entity, type) == null
        }
        // Nothing is looked up when every listed type already has a custom image.
        if (missingTypes.isEmpty()) return

        val systemName = getSystem(entity)
        val gameTitle = getTitle(entity)
        screenScraperFallback(entity, systemName, gameTitle, missingTypes)
    }

    // ---- from RetroScrapeServiceScrapeRoleIfNeeded.kt ----
    suspend fun scrapeRoleIfNeeded(entity: ShortcutEntity, role: ImageRole, force: Boolean? = null) {
        // Any failure here is logged instead of propagated to the caller
        try {
            val fallbacks = ArtFallbacks.fallbacksFor(role)
            // The game flag is resolved first because the enable check depends on it for apps.
            if (!isScrapeEnabledFor(entity, role, isGameApp(entity))) return
            // A null force counts as false.
            scrapeRequest(PendingScrapeRequest(entity = entity, roleTargets = linkedMapOf(role to fallbacks), overrideExisting = force == true, sequence = 0L))
        } catch (e: Exception) {
            ClLog.log(
                LogCategory.Storage,
                LogLevel.Error,
                TAG,
                "Fatal error in scrapeRoleIfNeeded for entity: ${entity.id}",
                e
            )
        }
    }
}
