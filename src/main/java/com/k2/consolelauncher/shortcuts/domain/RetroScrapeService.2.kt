package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ScrapeStageStats
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.SystemLogoSource
import com.k2.consolelauncher.scraper.iidb.IidbGameArt
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.CoroutineScope
import com.k2.consolelauncher.core.model.LogCategory
class RetroScrapeService(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val platformRepository: RetroPlatformRepository,
    private val shortcutRepository: ShortcutIndexRepository,
    private val shortcutDatabaseStore: ShortcutMetadataStore,
    private val supabaseClient: SuperClient,
    private val hashComputer: RomHashComputer,
    private val searchCache: ScraperSearchCache,
    private val mediaDownloader: MediaDownloader,
    private val releaseFeatures: ReleaseFeatures,
    private val ndsBannerService: NdsBannerService,
    private val gameFileMetaService: GameFileMetaService,
    private val appScope: CoroutineScope,
    private val metadataBatcher: ScrapeMetadataBatcher,
    private val logoScraper: PlatformLogoScraper,
) {
    private var logoSource: SystemLogoSource? = null
    private val pendingRequests = LinkedHashMap<ShortcutId, PendingScrapeRequest>()
    private val lock = Any()
    private var autoFlushJob: Job? = null
    private var autoProcessorJob: Job? = null
    private val autoRequestMutex = Mutex()
    private var requestIdCounter = 0L

    class IidbLookups(
        val art: List<IidbGameArt?>,
        val applies: List<Boolean>,
        val failure: ScrapeFailureKind?,
    )

    /**
     * Requests for the same shortcut are merged rather than queued twice, so the queue holds at
     * most one entry per ShortcutId in arrival order.
     */
    private suspend fun enqueueAutoRequest(pending: PendingScrapeRequest) {
        var shouldFlush = false
        var shouldScheduleFlush = false
        autoRequestMutex.withLock {
            val pendingRequest = pendingRequests[ShortcutId(pending.entity.id)]
            if (pendingRequest == null) {
                pendingRequests[ShortcutId(pending.entity.id)] = pending
            } else {
                // Merging keeps the first request object: override is sticky once any request asks
                // for it, direct types accumulate, and a later role target replaces an earlier one
                // for the same key.
                pendingRequest.overrideExisting = pendingRequest.overrideExisting || pending.overrideExisting
                pendingRequest.directTypes += pending.directTypes
                for (item in pending.roleTargets) {
                    pendingRequest.roleTargets[item.key] = item.value
                }
            }
            // A full queue is flushed right away; a smaller one waits for the scheduled flush.
            if (pendingRequests.size >= 25) {
                // A full queue cancels any pending delayed flush so the batch is not processed
                // twice; if a processor is already running, the queued requests wait for it
                // instead.
                autoFlushJob?.cancel()
                autoFlushJob = null
                if (autoProcessorJob?.isActive != true) {
                    shouldFlush = true
                }
            } else if (autoProcessorJob?.isActive != true && autoFlushJob?.isActive != true) {
                shouldScheduleFlush = true
            }
        }
        if (shouldFlush) {
            startAutoProcessor()
        } else if (shouldScheduleFlush) {
            // The flush job is assigned outside the mutex, so a second enqueue arriving before
            // this assignment can also see no active flush job and schedule its own.
            autoFlushJob = appScope.launch {
                delay(4000)
                // After the 4 s delay the job clears itself and starts processing only if no
                // processor is already running; requests queued meanwhile stay in pendingRequests
                // for that run.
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
     * Increments before reading, so the first id handed out is 1 and ids never repeat within one
     * service instance.
     */
    fun nextRequestId(): Long = synchronized(lock) {
        requestIdCounter++; requestIdCounter
    }

    private suspend fun prepareRequests(isGame: List<PendingScrapeRequest>): List<PreparedScrapeRequest> {
        val titles = isGame.map { getTitle(it.entity) }
        val systems = isGame.map { getSystemName(it.entity) }
        val lookups = isGame.map {
            val gameApp = isGameApp(it.entity)
            // Only retro entities and apps confirmed as games are looked up; an app whose game
            // check returns null or false is skipped.
            it.entity is RetroEntity || (it.entity is AppEntity && gameApp == true)
        }
        // Titles and systems are paired by index, so every per-request list here must stay in the
        // same order as the input.
        val queryCacheKey = titles.zip(systems)
        var queryFailure: ScrapeFailureKind? = null
        val clResult = ScrapeStageStats.traceSuspended("lookup") {
            RetroScrapeDecisions.lookupLaunchBox(lookups) {
                launchBoxLookup(queryCacheKey) { failure -> queryFailure = failure }
            }
        }
        val queries = clResult.first
        val launchBox = clResult.second
        isGame.forEachIndexed { index, request ->
            val entity = request.entity
            if (entity is RetroEntity && isRemoteRow(entity.platform)) {
                // "failed" means the lookup ran but returned nothing for this entry, while "miss"
                // covers entries where the lookup did not run.
                val launchBoxState = if (launchBox && queries[index] == null) {
                    "failed"
                } else if (queries[index] != null) {
                    "hit"
                } else {
                    "miss"
                }
                ClLog.log(
                    LogCategory.Storage,
                    "RemoteArt",
                    "${entity.id}: prepared title='${titles[index]}' system=${systems[index]} lookup=${lookups[index]}" +
                            " launchBox=$launchBoxState types=${request.directTypes.map { it.name }}",
                    null,
                )
            }
        }
        val iidbResults = ScrapeStageStats.traceSuspended("iidbLookup") {
            lookupIidb(isGame, titles, systems)
        }
        return isGame.mapIndexed { index, chainedRequest ->
            val title = titles[index]
            val systemName = systems[index]
            val query = queries[index]
            val iidbArt = iidbResults.art[index]
            val iconUrlCacher = buildIconUrlCacher(chainedRequest.entity.id)

            val preparedScrapeRequest = PreparedScrapeRequest(
                chainedRequest, title, systemName, query, iidbArt, iconUrlCacher,
                shouldCacheMiss = (lookups[index] && launchBox && queries[index] == null) ||
                        (iidbResults.failure in listOf(ScrapeFailureKind.Offline, ScrapeFailureKind.SourceBusy) &&
                                iidbResults.applies[index] && iidbResults.art[index] == null)

            )
            // The query failure is recorded only for entries that were looked up and came back
            // empty, so hits never carry a failure.
            if (lookups[index] && launchBox && queries[index] == null) {
                queryFailure?.let { preparedScrapeRequest.failures += it }
            }
            if (iidbResults.applies[index] && iidbResults.art[index] == null) {
                iidbResults.failure?.let { preparedScrapeRequest.failures += it }
            }
            preparedScrapeRequest
        }
    }
}
