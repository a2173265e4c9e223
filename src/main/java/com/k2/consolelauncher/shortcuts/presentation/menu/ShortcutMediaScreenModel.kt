/*
 * Runs the media editing screen for one shortcut, holding a Compose state with the observed
 * shortcut, search results from the chosen scraper source and one Coil image request per image
 * type. observeModel streams the shortcut from the index repository and rebuilds the image
 * requests on every update. loadMedia builds a query from the title and the selected image type,
 * creates a scraper for the selected source and caches its results per entity, source and query.
 * Applying media from a URL or a gallery file, deleting it and resetting all images write through
 * imageService on the IO dispatcher, then bump cacheRefreshToken and rebuild the image requests so
 * the new cache keys make Coil load fresh files. Search and refresh jobs are cancelled when
 * replaced and on dispose.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.downloadMedia
import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSource
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.scraper.domain.LaunchBoxScraper
import com.k2.consolelauncher.scraper.domain.RomHashComputer
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.light_video.MagnifyingGlassTiltedRight

/**
 * All state reads and writes go through getState/setState, and each update replaces the whole
 * ShortcutMediaState with a copy.
 */
class ShortcutMediaScreenModel(
    private val context: Context,
    private val imageService: ShortcutImageService,
    private val platformRepository: RetroPlatformRepository,
    private val settingsRepository: SettingsRepository,
    private val superClient: SuperClient,
    private val romHashComputer: RomHashComputer,
    private val retroScrapeService: RetroScrapeService,
    private val indexRepository: ShortcutIndexRepository,
) : ScreenModel {

    /**
     * Search cache key: the same query for another entity or another source is a separate entry.
     */
    private data class MediaRequestKey(
        val modelId: String,
        val source: ScraperSources,
        val query: String,
    )

    /**
     * In-flight search, cancelled when a new search starts or a cached result is shown, so an
     * older search cannot replace newer results.
     */
    private var mediaJob: Job? = null
    private var sourceJob: Job? = null
    /**
     * Latest image-request rebuild; each call to refreshMediaTypeImageModels cancels the previous
     * one.
     */
    private var refreshJob: Job? = null

    // Search results per request; an empty result is cached as well
    private val mediaCache = mutableMapOf<MediaRequestKey, List<ScraperImage>>()

    /**
     * With showOnlyPriorityMedia on, the selection starts at the first priority type, or Icon if
     * the priority list is empty; otherwise it starts at the first declared ImageType.
     */
    private val _state = mutableStateOf(
        ShortcutMediaState(
            availableLibraryMediaTypes = settingsRepository.libraryState.value.imageRolePriority.types(),
            showOnlyPriorityMedia = settingsRepository.libraryState.value.showOnlyPriorityMediaTypes,
            selectedLibraryMediaType = if (settingsRepository.libraryState.value.showOnlyPriorityMediaTypes) {
                settingsRepository.libraryState.value.imageRolePriority.types().firstOrNull() ?: ImageType.Icon
            } else {
                ImageType.entries.first()
            },
        )
    )

    fun getState(): ShortcutMediaState = _state.value

    fun setState(state: ShortcutMediaState) {
        _state.value = state
    }

    /**
     * Null emissions are dropped, so a missing shortcut keeps the last model shown; every non-null
     * emission replaces the model and rebuilds the image requests.
     */
    fun observeModel(id: String) {
        screenModelScope.launch {
            indexRepository.observeShortcut(id).filterNotNull().collect { updatedModel ->
                setState(getState().copy(model = updatedModel))
                refreshMediaTypeImageModels(updatedModel)
            }
        }
    }

    /**
     * The token is part of every image cache key, so bumping it from 3 to 4 turns a key like
     * "id-Icon-default-3" into "id-Icon-default-4" and forces Coil to reload.
     */
    private fun bumpIndex() {
        setState(getState().copy(cacheRefreshToken = getState().cacheRefreshToken + 1))
    }

    /**
     * Returns null only for ScreenScraper when no credentials are stored; loadMedia then clears
     * the results and hides the result list.
     */
    private suspend fun createSource(model: ShortcutData, source: ScraperSources): ScraperSource? {
        return when (source) {
            ScraperSources.Google -> SteamGridDBScraper()
            ScraperSources.LaunchBox -> {
                val platformId = resolvePlatformId(model)
                val regionPriority = settingsRepository.libraryState.value.regionPriority
                LaunchBoxScraper(superClient, platformId, regionPriority)
            }

            ScraperSources.ScreenScraper -> {
                val credentials = settingsRepository.getScreenScraperCredentials() ?: return null
                val platformId = resolvePlatformId(model)
                val entity = model.entity as? RetroEntity
                // Only the first ROM file's CRC32 and URI are passed on; both are null when the
                // entity is not a RetroEntity or has no files.
                val crc32 = entity?.files?.firstOrNull()?.crc32
                val romUri = entity?.files?.firstOrNull()?.uri
                ScreenScraperScraper(
                    context,
                    platformId,
                    crc32,
                    romUri,
                    credentials,
                    model.entity.id,
                    romHashComputer
                )
            }

            ScraperSources.SteamGridDB -> SteamGridDBScraper()
        }
    }

    /**
     * Prefers the launchBoxId of the platform found in the repository and falls back to the raw
     * id. For a RetroEntity, only the text after the last underscore is looked up, so
     * "arcade_snes" becomes "snes", while an id with no underscore is used whole. Any other entity
     * type gives null.
     */
    private fun resolvePlatformId(model: ShortcutData): String? {
        return when (val entity = model.entity) {
            is PlatformEntity -> entity.platformId.let { id ->
                platformRepository.findPlatform(id)?.platform?.launchBoxId ?: id
            }

            is RetroEntity -> entity.platformId.substringAfterLast('_', entity.platformId).let { id ->
                platformRepository.findPlatform(id)?.platform?.launchBoxId ?: id
            }

            else -> null
        }
    }

    /**
     * Downloads with the extensions allowed for the type; a null download or a failed save shows a
     * message. Only a successful save bumps the token and refreshes. isApplyingMedia and
     * pendingMedia are cleared on both failure and success.
     */
    fun applyMediaFromUrl(mediaUrl: String, type: ImageType, model: ShortcutData) {
        screenModelScope.launch {
            setState(getState().copy(isApplyingMedia = true))
            val result = withContext(Dispatchers.IO) {
                downloadMedia(mediaUrl, type.extensions)
            }
            if (result == null) {
                NotificationManager.showMessage(context.getString(R.string.error_line_success_download))
                setState(getState().copy(isApplyingMedia = false, pendingMedia = null))
                return@launch
            }
            val saved = withContext(Dispatchers.IO) {
                imageService.saveMedia(model.entity, result, type, true)
            }
            run {
                if (!saved) {
                    NotificationManager.showMessage(context.getString(R.string.error_line_success_download))
                } else {
                    bumpIndex()
                    refreshMediaTypeImageModels(model)
                }
            }
            setState(getState().copy(isApplyingMedia = false, pendingMedia = null))
        }
    }

    fun loadMedia() {
        // The Google source does no search: only the loading flag is cleared, and earlier results
        // stay in the state.
        if (getState().mediaSource == ScraperSources.Google) {
            setState(getState().copy(isMediaLoading = false))
            return
        }
        val model = getState().model ?: return

        val title = model.metadata.title
        val imageType = getState().selectedLibraryMediaType
        // Search keyword per image type, by declaration order of ImageType
        val keyword = when (imageType.ordinal) {
            0 -> "game icon"
            1 -> "game banner"
            2 -> "game poster"
            3 -> "game wallpaper"
            4 -> "game logo"
            in 5..11 -> ""
            12 -> "game mix image"
            else -> throw NoWhenBranchMatchedException()
        }
        val query = listOf(title.trim(), keyword.trim()).filterNot { it.isBlank() }.joinToString(" ")
        // The query is blank only when the title is blank and the type adds no keyword.
        if (query.isBlank()) {
            setState(getState().copy(mediaResults = emptyList(), selectedMediaName = null))
            return
        }

        val key = MediaRequestKey(model.entity.id, getState().mediaSource, query)
        val cached = mediaCache[key]
        // A key with no entry means it has never been searched. A cached empty list counts as a
        // hit and is not searched again.
        if (cached == null && !mediaCache.containsKey(key)) {
            mediaJob?.cancel()
            mediaJob = screenModelScope.launch {
                setState(getState().copy(isMediaLoading = true))
                // The source is read from the state again inside the job, not captured with the
                // key, so a source change in between would mix the two in the cached entry.
                val source = createSource(model, getState().mediaSource)
                if (source == null) {
                    setState(
                        getState().copy(
                            isMediaLoading = false,
                            mediaResults = emptyList(),
                            selectedMediaName = null,
                            isMediaSearchResultsVisible = false,
                        )
                    )
                    return@launch
                }
                val results = withContext(Dispatchers.IO) {
                    // search fills source.images, which is then copied into a list so later
                    // changes to the source do not alter the cached results.
                    source.search(query)
                    source.images.toList()
                }
                // Results are stored before the state update, empty lists included.
                mediaCache[key] = results
                val names = results.map { it.name }.distinct()
                val selected = resolveSelected(names)
                setState(
                    getState().copy(
                        isMediaLoading = false,
                        mediaResults = results,
                        selectedMediaName = selected,
                        isMediaSearchResultsVisible = true,
                    )
                )
            }
            return
        }

        // Cache hit: cancelling the pending search keeps it from overwriting these results when it
        // finishes.
        mediaJob?.cancel()
        val list = cached ?: emptyList()
        val names = list.map { it.name }.distinct()
        val selected = resolveSelected(names)
        setState(
            getState().copy(
                isMediaLoading = false,
                mediaResults = list,
                selectedMediaName = selected,
                isMediaSearchResultsVisible = true,
            )
        )
    }

    /**
     * Keeps the previous selection if that name is still among the results, otherwise takes the
     * first name; null when there are no results.
     */
    private fun resolveSelected(names: List<String>): String? {
        val previous = getState().selectedMediaName
        return when {
            previous != null && names.contains(previous) -> previous
            else -> names.firstOrNull()
        }
    }

    /**
     * Deleting is a save with a null file for the given type, followed by the same token bump and
     * refresh as an apply.
     */
    fun deleteSelectedMedia(model: ShortcutData, mediaType: ImageType) {
        screenModelScope.launch {
            withContext(Dispatchers.IO) {
                imageService.saveMedia(model.entity, null, mediaType, true)
            }
            bumpIndex()
            refreshMediaTypeImageModels(model)
        }
    }

    /**
     * Resets every image of the entity on IO, then bumps the token so the cleared images are
     * reloaded.
     */
    fun confirmResetImages(model: ShortcutData) {
        screenModelScope.launch {
            withContext(Dispatchers.IO) {
                imageService.resetImages(model.entity)
            }
            bumpIndex()
            refreshMediaTypeImageModels(model)
        }
    }

    /**
     * The model and type are read when the call is made, so changing the selection while the save
     * runs does not redirect it.
     */
    fun applyGalleryMedia(file: PlatformFile) {
        val model = getState().model ?: return
        val type = getState().selectedLibraryMediaType
        screenModelScope.launch {
            setState(getState().copy(isApplyingMedia = true))
            val saved = withContext(Dispatchers.IO) {
                imageService.saveMedia(model.entity, file, type, true)
            }
            if (!saved) {
                NotificationManager.showMessage(context.getString(R.string.error_line_success_download))
            } else {
                bumpIndex()
                refreshMediaTypeImageModels(model)
            }
            setState(getState().copy(isApplyingMedia = false, pendingMedia = null))
        }
    }

    /**
     * Queues the whole scrape as a NotificationManager job, with the label in the progress
     * message; no state is changed here.
     */
    fun scrapeAllMedia(label: String, shortcut: ShortcutData) {
        screenModelScope.launch {
            NotificationManager.enqueueJob(
                Emoji.MagnifyingGlassTiltedRight,
                context.getString(R.string.scraping_in_progress, label),
            ) { _ -> retroScrapeService.scrapeMedia(shortcut.entity) }
        }
    }

    fun setBusy(isLoadingBusy: Boolean) {
        setState(getState().copy(isLoadingBusy = isLoadingBusy))
    }

    /**
     * The token is captured before launching, so the keys match the token current at call time.
     * The map has a key for every ImageType, with null where no media file resolves. A missing
     * variant becomes "default" in the key.
     */
    fun refreshMediaTypeImageModels(model: ShortcutData) {
        val token = getState().cacheRefreshToken
        refreshJob?.cancel()
        refreshJob = screenModelScope.launch {
            val models = withContext(Dispatchers.IO) {
                ImageType.entries.associateWith { type ->
                    val file = imageService.resolveMedia(model.entity, type)
                    file?.let { f ->
                        val ownerKeyStr = model.entity.id
                        val typeName = type.name
                        val variant = model.options.current().variant ?: "default"
                        val cacheKey = "$ownerKeyStr-$typeName-$variant-$token"
                        ImageRequest.Builder(context)
                            .data(f)
                            .memoryCacheKey(cacheKey)
                            .diskCacheKey(cacheKey)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                    }
                }
            }
            // The built requests are dropped if the observed model is null or now belongs to a
            // different entity.
            val currentOwner = getState().model?.entity?.id
            if (currentOwner != null && currentOwner == model.entity.id) {
                setState(getState().copy(imageModels = models))
            }
        }
    }

    /**
     * Cancels all three jobs so none can write to the state after the screen is gone.
     */
    override fun onDispose() {
        refreshJob?.cancel()
        sourceJob?.cancel()
        mediaJob?.cancel()
    }
}
