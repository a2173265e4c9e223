package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperImage
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.data.PlatformFileMediaSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaSource
import com.k2.consolelauncher.shortcuts.domain.artEntityKindOf
import com.k2.consolelauncher.shortcuts.domain.scraperSourcesFor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile

internal class ShortcutMediaViewModel(
    private val gateway: ShortcutMediaGateway,
    private val strings: StringResolver,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    private val state = MutableStateFlow(createInitialState())
    private var artSourceEnabled = true
    private val loadedImages = linkedMapOf<MediaRequestKey, List<ScraperImage>>()
    private val failures = linkedMapOf<MediaRequestKey, ScrapeFailureKind?>()
    private val selectedUrls = linkedMapOf<ScraperSources, String>()
    private var refreshJob: Job? = null
    private var mediaTypeJob: Job? = null
    private var lastQuery: String? = null
    private val loadJobs = linkedMapOf<MediaRequestKey, Job>()

    fun getState(): ShortcutMediaState = state.value

    fun setState(newState: ShortcutMediaState) {
        state.value = newState
    }

    fun refreshManual(shortcut: ShortcutData) {
        viewModelScope.launch {
            refreshManualAction(shortcut)
        }
    }

    fun loadMedia() {
        // Google results are not loaded here, so only the loading flag is cleared.
        if (getState().selectedSource == ScraperSources.Google) {
            setState(getState().copy(isLoadingMedia = false))
            return
        }

        val shortcut = getState().model ?: return
        val runtimeTitle = shortcut.runtimeInfo.title
        val query = ShortcutMediaQueryBuilder.buildQuery(getState().selectedImageType, runtimeTitle)
        // A blank query clears results and category but leaves isLoadingMedia untouched.
        if (query.isBlank()) {
            setState(
                getState().copy(
                    mediaResults = emptyList(),
                    selectedCategory = null,
                ),
            )
            return
        }

        val source = getState().selectedSource
        val cacheKey = MediaRequestKey(shortcut.entity.id, source, query)
        val cachedImages = loadedImages[cacheKey]
        // A key present with no list still counts as loaded, so a finished request that cached
        // nothing is not fetched again; its stored failure is shown instead.
        if (cachedImages != null || loadedImages.containsKey(cacheKey)) {
            val images = cachedImages.orEmpty()
            setState(
                getState().copy(
                    isLoadingMedia = false,
                    mediaResults = images,
                    selectedCategory = pickImageUrl(source, cachedImages.orEmpty()),
                    mediaFailure = failures[cacheKey],
                    screenScraperAvailable = true,
                ),
            )
            return
        }

        setState(getState().copy(isLoadingMedia = true, mediaFailure = null))
        // Only start a new request when none is running for the same key
        val running = loadJobs[cacheKey]
        // A finished or cancelled job for the key is replaced, so a later call can retry the same
        // query.
        if (running == null || !running.isActive) {
            val job = viewModelScope.launch {
                loadMediaRequest(cacheKey, shortcut, query)
            }
            loadJobs[cacheKey] = job
        }
    }

    fun setSelectionVisible(visible: Boolean) {
        // Selection can only be shown when a manual URI exists.
        setState(getState().copy(showSelection = visible && getState().manualUri != null))
    }

    fun setPreviewFlag(value: Boolean) {
        // Preview can only be shown when a manual URI exists.
        setState(getState().copy(showPreview = value && getState().manualUri != null))
    }

    fun setBusyFlag(value: Boolean) {
        setState(getState().copy(showResetImagesDialog = value))
    }

    fun setLoadingFlag(value: Boolean) {
        setState(getState().copy(showRemoveImageDialog = value))
    }

    fun setErrorFlag(value: Boolean) {
        setState(getState().copy(showScreenScraperSignInDialog = value))
    }

    fun selectMediaType(type: ImageType) {
        val shortcut = getState().model
        setState(
            if (artSourceEnabled && shortcut != null) {
                getState().copy(
                    selectedImageType = type,
                    selectedSource = scraperSourcesFor(type, shortcut.entity.artEntityKindOf()),
                )
            } else {
                getState().copy(selectedImageType = type)
            },
        )
    }

    fun transferImage(toType: ImageType, removeSource: Boolean) {
        val shortcut = getState().model ?: return
        val fromType = getState().selectedImageType
        // Nothing happens when the target equals the source type, the source type has no image,
        // the source comes from game file art, or media is still being applied.
        if (toType == fromType || !getState().hasImageOfType(fromType) || fromType in getState().gameFileArtTypes || getState().isApplyingMedia) return
        setState(getState().copy(transferDialog = null))
        viewModelScope.launch {
            transferImageAction(removeSource, shortcut, toType, fromType)
        }
    }

    fun setTransfer(transfer: ImageTransfer?) {
        setState(
            getState().copy(
                transferDialog = transfer.takeIf { getState().hasImageOfType(getState().selectedImageType) && getState().selectedImageType !in getState().gameFileArtTypes },
            ),
        )
    }

    fun applyGalleryMedia(directory: PlatformFile) {
        val shortcut = getState().model ?: return
        val type = getState().selectedImageType
        viewModelScope.launch {
            setState(getState().copy(isApplyingMedia = true))
            val stored = withContext(ioDispatcher) {
                gateway.applyMediaSource(shortcut.entity, PlatformFileMediaSource(directory), type)
            }
            if (!stored) {
                gateway.deleteMediaFor(strings.get(R.string.loader_scraper_media_empty))
            } else {
                // The revision is raised before the refresh, so the refresh captures the new
                // version number.
                incrementRevision()
                refreshMediaTypeImageModels(shortcut)
                setState(getState().copy(appliedUrls = getState().appliedUrls + type))
            }
            // Both flags are cleared whether or not storing succeeded.
            setState(getState().copy(isApplyingMedia = false, applyingImageType = null))
        }
    }

    private suspend fun applyMediaSourceFromUrl(shortcut: ShortcutData, source: ShortcutMediaSource, type: ImageType) =
        gateway.applyMediaSource(shortcut.entity, source, type)

    private suspend fun saveMediaListFromUrl(url: String, type: ImageType) =
        gateway.saveMediaList(url, type.images)

    fun refreshMediaTypeImageModels(shortcut: ShortcutData) {
        // The version is read before the old job is cancelled, so the new job works against the
        // revision current at this call.
        val version = getState().mediaTypeImageVersion
        // Only the latest refresh runs; an earlier one still in flight is cancelled so it cannot
        // write stale models.
        mediaTypeJob?.cancel()
        mediaTypeJob = viewModelScope.launch {
            refreshMediaTypeImageModelsAction(shortcut, version)
        }
    }

    // Keeps the category chosen earlier for the source while it is still offered, else takes the first one
    private fun pickImageUrl(source: ScraperSources, images: List<ScraperImage>): String? {
        // Categories are deduplicated in first-seen order, e.g. categories a, b, a give a, b.
        val urls = images.map(ScraperImage::category).toSet().toList()
        return selectedUrls[source]?.takeIf { it in urls } ?: urls.firstOrNull()
    }

    private fun incrementRevision() {
        setState(getState().copy(mediaTypeImageVersion = getState().mediaTypeImageVersion + 1))
    }

    fun createInitialState(): ShortcutMediaState {
        val settings = gateway.artworkPreferences().settings.value
        val order = gateway.mediaLayouts().value
        val priorities = MediaSlots.list(settings, order).toList()
        val filter = settings.artFilter
        // With the InUse filter the first priority slot is selected, falling back to Icon when
        // there are none; otherwise the first ImageType entry is used.
        return ShortcutMediaState(
            showOnlyPriorityMediaTypes = filter == ArtFilter.InUse,
            priorityMediaTypes = priorities,
            activeSlots = MediaSlots.layoutSlots(order),
            selectedImageType = if (filter == ArtFilter.InUse) {
                priorities.firstOrNull() ?: ImageType.Icon
            } else {
                ImageType.entries.first()
            },
        )
    }

    /**
     * Cache key for loaded images, failures and running jobs: the same model, source and query
     * share one entry.
     */
    private data class MediaRequestKey(
        val modelId: String,
        val source: ScraperSources,
        val query: String,
    )
}
