package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.GameQuery
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.Pair
import unnamed.CollectionUtils
import kotlinx.coroutines.flow.MutableStateFlow
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.ManifestVisitor
import unnamed.ProcessorJob
import unnamed.ScrapeLock

/**
 * Drives text metadata + image art for retro (emulated) shortcuts,
 * using LaunchBox, IIDB and scraper sources.
 */
class RetroScrapeService(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val platformRepository: RetroPlatformRepository,
    val shortcutIndexRepository: ShortcutIndexRepository,
    val metadataStore: ShortcutMetadataStore,
    val imageService: ShortcutImageService,
    val superClient: SuperClient,
    val romHashComputer: RomHashComputer,
    val searchCache: ScraperSearchCache,
    internal val scraperFactory: ScraperFactory,
    val mediaDownloader: MediaDownloader,
    val iidbLookup: IidbBatchLookup,
    val releaseFeatures: ReleaseFeatures,
    val scope: CoroutineScope,

    internal val metadataBatcher: ScrapeMetadataBatcher,
    internal val attemptTracker: ScrapeAttemptTracker,
    val dispatcher: ScrapeLock,
    val imageRoleRequests: MutableStateFlow,
) {

    var autoProcessorJob: ProcessorJob? = null

    var lastBatchTime: Long = 0L

    class PreparedSourceSession {
        var steamGridDb: SteamGridDBScraper? = null
        var screenScraper: ScreenScraperScraper? = null
        var steamGridReady: Boolean = false
        var screenScraperReady: Boolean = false
    }

    suspend fun processPreparedRequest(prepared: PreparedScrapeRequest) {
        val entity = prepared.request.entity
        // One session per request, so scraper instances created by the direct-type, role-target
        // and manual steps are shared across those steps.
        val session = PreparedSourceSession()
        try {
            ensureGameFileArt(entity)

            // LaunchBox text metadata is stored before any image work, and only when the prepared
            // request carries a LaunchBox hit.
            prepared.launchBoxResult?.let { query ->
                val game = query.game
                // Use the alternate name when the query carries one.
                val name = query.alternateName?.name ?: game.name
                handleGameData(entity.id, game.copy(name = name.trim()))
            }

            prepared.request.directTypes.forEach { type ->
                processDirectType(prepared, type, session)
            }
            prepared.request.roleTargets.values.forEach { targetTypes ->
                processRoleTarget(prepared, targetTypes, session)
            }
            fetchManualIfEnabled(prepared, session)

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
            // Runs even when a step throws or the coroutine is cancelled, so the ScreenScraper
            // game source opened during this request is closed.
            session.screenScraper?.gameSource.close()
        }
    }

    /** Returns the per-input results and whether the network lookup failed. */
    suspend fun resolveLaunchBoxBatch(list: java.util.ArrayList<Pair<String, String>>, onFailure: ManifestVisitor): Pair<ArrayList<GameQuery?>, Boolean> {
        val regionPriority = settingsRepository.libraryFlow.value.regionPriority
        val regions = RetroScrapeDecisions.regionNames(regionPriority)
        val batchResults = ArrayList<GameQuery?>(list.size)
        // Pre-filled with nulls so cache hits and network results can be written by index, keeping
        // output aligned with input. For 3 inputs with a hit at index 1, the slots read [null,
        // hit, null] before the network step.
        repeat(list.size) { batchResults.add(null) }
        val missingIndices = java.util.ArrayList<Int>()
        val missingInputs = java.util.ArrayList<Pair<String, String>>()
        for (index in list.indices) {
            val (cartridge, probe) = list[index]
            when (val cached = searchCache.getLaunchBoxQuery(cartridge, probe, regions)) {
                null -> {
                    missingIndices += index
                    missingInputs += Pair(cartridge, probe)
                }
                else -> batchResults[index] = cached
            }
        }

        // When every input is cached, no network call is made and failure is reported as false.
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
            networkFailed = true
            ClLog.warn(LogCategory.Storage, "RetroScrapeService", "LaunchBox batch lookup failed: ${e.message}", null)
            onFailure(e)
            emptyList()
        }
        // Missing results are matched to slots by position: missingIndices and missingInputs were
        // filled in the same order, so result i belongs to slot missingIndices[i]. On failure the
        // list is empty and every missing slot stays null.
        missingIndices.forEachIndexed { position, originalIndex ->
            val result = missingResults.getOrNull(position)
            batchResults[originalIndex] = result
            // Only non-null results are cached, so a miss or failed lookup is asked again on the
            // next batch.
            if (result != null) {
                val (cartridge, probe) = missingInputs[position]
                searchCache.putLaunchBoxQuery(cartridge, probe, result, regions)
            }
        }
        return Pair(batchResults, networkFailed)
    }

    suspend fun resolveMissingTopPriorityTypesIfNeeded(entity: ShortcutEntity, list: List<ImageType>): List<ImageType>? {
        val top = CollectionUtils.topPriorityTypes(list)
        // Null means nothing to do: no top-priority types, none scrapable without a custom image,
        // or all already attempted.
        if (top.isEmpty()) {
            return null
        }
        val missing = scrapableTypes(entity, top).filter { type ->
            imageService.getCustomImageFile(entity, type) == null
        }
        if (missing.isEmpty()) {
            return null
        }
        // The check and the update happen under one lock so two concurrent callers cannot both
        // claim the same missing types. Once every missing type has been recorded for this
        // shortcut, later calls return null and are not retried.
        synchronized(attemptTracker.lock) {
            val key = ShortcutId.of(entity.id)
            val alreadyAttempted = attemptTracker.lastAttemptTimes[key].orEmpty()
            if (alreadyAttempted.containsAll(missing)) {
                return null
            }
            // Attempted types only accumulate here, so a type is tried at most once while its
            // entry remains.
            attemptTracker.lastAttemptTimes[key] = alreadyAttempted + missing
        }
        return missing
    }

}
