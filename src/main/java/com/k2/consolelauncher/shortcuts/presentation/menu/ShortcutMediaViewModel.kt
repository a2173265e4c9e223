/*
 * Holds the screen state for choosing, fetching and managing a shortcut's media (art images and a
 * manual), and turns UI events into state copies and gateway calls. Every change replaces the
 * whole Compose state through copy, so the UI recomposes from one snapshot. Scraper lookups flow
 * from the selected image type and source through loadMedia, which answers from a cache keyed by
 * MediaRequestKey or starts a job when none is active for that key. Writes to storage run on
 * ioDispatcher, then incrementRevision and refreshMediaTypeImageModels run so previews reload
 * under the new version.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.ArtFilter
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.AspectFilter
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile

/**
 * The gateway does storage, scraping and messages; ioDispatcher defaults to Dispatchers.IO and
 * carries the withContext storage calls made in this class.
 */
internal class ShortcutMediaViewModel(
    internal val gateway: ShortcutMediaGateway,
    internal val strings: StringResolver,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Built once from the gateway's current settings values when the view model is created; later
     * settings changes do not rebuild it here.
     */
    var state by mutableStateOf(createInitialState())
    /**
     * When false, selectMediaType changes only the image type and leaves the chosen source alone.
     */
    internal var artSourceEnabled = true
    /**
     * Result cache per model id, source and query; a key present here makes loadMedia skip the
     * network and reuse the list.
     */
    internal val loadedImages = linkedMapOf<MediaRequestKey, List<ScraperImage>>()
    /**
     * Failure kind per request key, restored into mediaFailure when a cached result is shown.
     */
    internal val failures = linkedMapOf<MediaRequestKey, ScrapeFailureKind?>()
    /**
     * Last category the user chose for each source, read back by pickImageUrl.
     */
    internal val selectedUrls = linkedMapOf<ScraperSources, String>()
    internal var refreshJob: Job? = null
    private var mediaTypeJob: Job? = null
    internal var lastQuery: String? = null
    internal val loadJobs = linkedMapOf<MediaRequestKey, Job>()

    fun refreshManual(shortcut: ShortcutData) {
        viewModelScope.launch {
            refreshManualAction(shortcut)
        }
    }

    /**
     * Google results are not fetched here, so that source only clears the loading flag and
     * returns.
     */
    fun loadMedia() {
        if (state.selectedSource == ScraperSources.Google) {
            state = state.copy(isLoadingMedia = false)
            return
        }

        val shortcut = state.model ?: return
        val runtimeTitle = shortcut.runtimeInfo.displayTitle
        val query = ShortcutMediaQueryBuilder.build(state.selectedImageType, runtimeTitle)
        // A blank query, such as an empty display title, clears results and category without
        // touching isLoadingMedia.
        if (query.isBlank()) {
            state = state.copy(
                mediaResults = emptyList(),
                selectedCategory = null,
            )
            return
        }

        val source = state.selectedSource
        val cacheKey = MediaRequestKey(shortcut.entity.id, source, query)
        val cachedImages = loadedImages[cacheKey]
        // A hit restores the images, the remembered or first category and the stored failure
        // without showing a loading state.
        if (cachedImages != null || loadedImages.containsKey(cacheKey)) {
            val images = cachedImages.orEmpty()
            state = state.copy(
                isLoadingMedia = false,
                mediaResults = images,
                selectedCategory = pickImageUrl(source, cachedImages.orEmpty()),
                mediaFailure = failures[cacheKey],
                screenScraperAvailable = true,
            )
            return
        }

        state = state.copy(isLoadingMedia = true, mediaFailure = null)
        // Only start a new request when none is running for the same key
        val running = loadJobs[cacheKey]
        // A finished or cancelled job for the key is replaced, while an active one is left to
        // deliver its result.
        if (running == null || !running.isActive) {
            val job = viewModelScope.launch {
                loadMediaRequest(cacheKey, shortcut, query)
            }
            loadJobs[cacheKey] = job
        }
    }

    fun setSelectionVisible(visible: Boolean) {
        // The remove-manual dialog opens only when a manual exists; closing always works.
        state = state.copy(showRemoveManualDialog = visible && state.manualUri != null)
    }

    fun setPreviewFlag(value: Boolean) {
        // The manual viewer likewise opens only while manualUri is set.
        state = state.copy(showManualViewer = value && state.manualUri != null)
    }

    fun setBusyFlag(value: Boolean) {
        state = state.copy(showResetImagesDialog = value)
    }

    fun setLoadingFlag(value: Boolean) {
        state = state.copy(showRemoveImageDialog = value)
    }

    fun setErrorFlag(value: Boolean) {
        state = state.copy(showScreenScraperSignInDialog = value)
    }

    /**
     * Changes only state; onImageTypeSelected pairs this with loadMedia. With art sourcing on and
     * a model loaded, the source is also switched to the one scraperSourcesFor picks for the type
     * and entity kind.
     */
    fun selectMediaType(type: ImageType) {
        val shortcut = state.model
        state = if (artSourceEnabled && shortcut != null) {
            state.copy(
                selectedImageType = type,
                selectedSource = scraperSourcesFor(type, artEntityKindOf(shortcut.entity)),
            )
        } else {
            state.copy(selectedImageType = type)
        }
    }

    fun onImageTypeSelected(type: ImageType) {
        selectMediaType(type)
        loadMedia()
    }

    fun setApplyingImageType(type: ImageType?) {
        state = state.copy(applyingImageType = type)
    }

    fun onSourceSelected(source: ScraperSources) {
        state = state.copy(selectedSource = source)
        loadMedia()
    }

    fun onCategorySelected(category: String) {
        // Remembered per source, so coming back to the source keeps the category (pickImageUrl).
        selectedUrls[state.selectedSource] = category
        state = state.copy(selectedCategory = category)
    }

    fun onAspectFilterSelected(filter: AspectFilter) {
        state = state.copy(aspectFilter = filter)
    }

    /**
     * The dialog is hidden before the coroutine starts, and the revision bump runs only after
     * removeAllImages returns, so the refresh reads the emptied storage.
     */
    fun confirmResetImages() {
        val shortcut = state.model ?: return
        state = state.copy(showResetImagesDialog = false)
        viewModelScope.launch {
            withContext(ioDispatcher) { gateway.removeAllImages(shortcut.entity) }
            incrementRevision()
            refreshMediaTypeImageModels(shortcut)
        }
    }

    fun deleteSelectedMedia() {
        val shortcut = state.model ?: return
        // The type is captured now, so changing the selection while the delete runs does not
        // change what gets deleted.
        val type = state.selectedImageType
        state = state.copy(showRemoveImageDialog = false)
        viewModelScope.launch { deleteSelectedMedia(shortcut, type) }
    }

    fun removeManual() {
        val shortcut = state.model ?: return
        state = state.copy(showRemoveManualDialog = false)
        viewModelScope.launch { removeManual(shortcut) }
    }

    fun scrapeAllMedia() {
        val shortcut = state.model ?: return
        // Hands the whole scrape to the gateway; no state is changed here.
        gateway.scrapeAll(shortcut.entity, shortcut.runtimeInfo.displayTitle)
    }

    fun toggleShowOnlyPriorityMediaTypes() {
        state = state.copy(showOnlyPriorityMediaTypes = !state.showOnlyPriorityMediaTypes)
    }

    fun transferImage(toType: ImageType, removeSource: Boolean) {
        val shortcut = state.model ?: return
        val fromType = state.selectedImageType
        // Returns without closing the dialog when source and target match, when there is no image
        // to move, when the source type is a game-file art type, or while media is being applied.
        if (toType == fromType || !state.hasImageOfType(fromType) || fromType in state.gameFileArtTypes || state.isApplyingMedia) return
        state = state.copy(transferDialog = null)
        viewModelScope.launch {
            TransferImageBlock(this@ShortcutMediaViewModel, removeSource, shortcut, toType, fromType).run()
        }
    }

    fun setTransfer(transfer: ImageTransfer?) {
        state = state.copy(
            transferDialog = transfer.takeIf { state.hasImageOfType(state.selectedImageType) && state.selectedImageType !in state.gameFileArtTypes },
        )
    }

    fun applyGalleryMedia(directory: PlatformFile) {
        val shortcut = state.model ?: return
        val type = state.selectedImageType
        viewModelScope.launch {
            state = state.copy(isApplyingMedia = true)
            val stored = withContext(ioDispatcher) {
                gateway.setImage(shortcut.entity, PlatformFileMediaSource(directory), type)
            }
            // On false a message is shown and nothing is refreshed; on true the revision is bumped
            // before the refresh and the type is added to appliedUrls.
            if (!stored) {
                gateway.showMessage(strings.get(R.string.loader_scraper_media_empty))
            } else {
                incrementRevision()
                refreshMediaTypeImageModels(shortcut)
                state = state.copy(appliedUrls = state.appliedUrls + type)
            }
            // Both flags are cleared whether or not the image was stored.
            state = state.copy(isApplyingMedia = false, applyingImageType = null)
        }
    }

    internal suspend fun applyMediaSourceFromUrl(shortcut: ShortcutData, source: ShortcutMediaSource, type: ImageType) =
        gateway.setImage(shortcut.entity, source, type)

    internal suspend fun saveMediaListFromUrl(url: String, type: ImageType) =
        gateway.downloadMedia(url, type.extensions)

    /**
     * The version is read before launching, and any earlier refresh is cancelled, so only the
     * newest refresh keeps running.
     */
    fun refreshMediaTypeImageModels(shortcut: ShortcutData) {
        val version = state.mediaTypeImageVersion
        mediaTypeJob?.cancel()
        mediaTypeJob = viewModelScope.launch {
            refreshMediaTypeImageModelsAction(shortcut, version)
        }
    }

    // Keeps the category chosen earlier for the source while it is still offered, else takes the first one
    internal fun pickImageUrl(source: ScraperSources, images: List<ScraperImage>): String? {
        val urls = images.map(ScraperImage::category).toSet().toList()
        // Example: categories box, box, screen give the list [box, screen]; a remembered screen
        // returns screen, a remembered logo is not offered and returns box, and no images return
        // null.
        return selectedUrls[source]?.takeIf { it in urls } ?: urls.firstOrNull()
    }

    /**
     * Bumping the version gives dependent image models a new value, so previews reload after
     * storage changes.
     */
    internal fun incrementRevision() {
        state = state.copy(mediaTypeImageVersion = state.mediaTypeImageVersion + 1)
    }

    /**
     * With ArtFilter.InUse only priority types are shown and the first priority type is selected,
     * or Icon when there is none; any other filter selects the first ImageType entry.
     */
    fun createInitialState(): ShortcutMediaState {
        val settings = gateway.settingsFlowForObserve.value
        val order = gateway.mediaSettings().value
        val priorities = MediaSlots.pickImageTypes(settings, order).toList()
        val filter = settings.artFilter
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
     * Keys loadedImages, failures and loadJobs, so the same title searched on another source or
     * for another model is fetched separately.
     */
    internal data class MediaRequestKey(
        val modelId: String,
        val source: ScraperSources,
        val query: String,
    )
}
