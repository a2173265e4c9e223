package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.ScrapeTuning
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetroScrapeService(
    internal val releaseFeatures: ReleaseFeatures,
    internal val shortcutIndexRepository: ShortcutIndexRepository,
    internal val metadataStore: ShortcutMetadataStore,
    internal val runtimeResolver: ShortcutRuntimeResolver,
    internal val romHashComputer: RomHashComputer,
    internal val metadataBatcher: ScrapeMetadataBatcher,
    internal val attemptTracker: ScrapeAttemptTracker,
) {

    class PreparedSourceSession(
        var steamGridDb: SteamGridDBScraper? = null,
        var screenScraper: ScreenScraperScraper? = null,
    ) {
        var steamGridReady: Boolean = false
        var screenScraperReady: Boolean = false
    }

    val activeLargeScrapePasses = AtomicInteger()

    /**
     * On any failure every request in the batch is taken out of pending before the error is
     * rethrown, so a failed batch does not leave entries stuck as pending.
     */
    suspend fun processBatch(batch: List<PendingScrapeRequest>): Map<*, *> = try {
        runBatch(batch)
    } catch (e: Throwable) {
        batch.forEach { request ->
            removeFromPending(request)
        }
        throw e
    }

    /**
     * A skipped type is not counted as a miss; only a type that was attempted and not saved marks
     * the request missed.
     */
    suspend fun processDirectType(request: PreparedScrapeRequest, targetType: ImageType, session: PreparedSourceSession) {
        val entity = request.request.entity
        if (shouldSkipType(entity, request.request.overrideExisting, targetType)) return
        val saved = processImageType(request, targetType, session)
        if (!saved) request.missed = true
    }

    suspend fun processRoleTarget(
        request: PreparedScrapeRequest,
        candidates: List<ImageType>,
        session: PreparedSourceSession,
    ) {
        for (targetType in candidates) {
            val entity = request.request.entity
            // A skip ends the whole role, not just this candidate: the role counts as satisfied
            // and is not marked missed.
            if (shouldSkipType(entity, request.request.overrideExisting, targetType)) return
            // Candidates are tried in order and the first one saved fills the role; later
            // candidates are never fetched.
            if (processImageType(request, targetType, session)) return
        }
        // Reached only when every candidate was tried and none was saved.
        request.missed = true
    }

    fun recordAttempt(request: PendingScrapeRequest, missed: Boolean) {
        val entityId = request.entity.id
        // Direct failures are tracked once per entity, not per type, and only when the request
        // asked for direct types.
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
        // Batches of 8 or more count as large passes; smaller ones never touch the shared counter
        // or the batch window.
        val isLargePass = batch.size >= 8
        // The first concurrent large pass widens the metadata batch window; the last one to finish resets it.
        if (isLargePass && activeLargeScrapePasses.incrementAndGet() == 1) {
            metadataBatcher.applyWindow(ScrapeTuning.metadataBatchWindowMsWhileLargePass)
        }
        try {
            // With the flag off, the batch runs on the caller's context.
            val largePassDispatcher = if (ScrapeTuning.largePass_useDefaultDispatcher) ScrapeTuning.largePassDispatcher else null
            if (largePassDispatcher != null) {
                return withContext(largePassDispatcher) {
                    runBatchOn(batch)
                }
            }
            return runBatchOn(batch)
        } finally {
            if (isLargePass && activeLargeScrapePasses.decrementAndGet() == 0) {
                metadataBatcher.resetWindow()
            }
        }
    }

    suspend fun scrapableTypes(entity: ShortcutEntity, types: List<ImageType>): List<ImageType> =
        RetroScrapeDecisions.scrapableTypes(entity, types, isGameApp(entity))

    suspend fun scrapeIfNeeded(entity: ShortcutEntity) {
        withContext(Dispatchers.IO) {
            scrapeIfNeededOnIo(entity, true)
        }
    }

    suspend fun scrapeTypesIfNeededBatch(requests: ArrayList<Pair<ShortcutEntity, List<ImageType>>>) =
        withContext(Dispatchers.IO) {
            scrapeTypesIfNeededBatchOnIo(requests)
        }
}
