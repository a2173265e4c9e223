package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.shortcuts.domain.MediaSearchResult
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads (and caches) the image list for one request key.
 * ScreenScraper is special-cased: a miss turns [artSourceEnabled] off and retries on
 * SteamGridDB.
 */
internal suspend fun ShortcutMediaViewModel.loadMediaRequest(
    key: ShortcutMediaViewModel.MediaRequestKey,
    data: ShortcutData,
    query: String,
) {
    val source = key.source
    val result = withContext(ioDispatcher) {
        // 20 s cap per request; the answer is wrapped so a timeout is told apart from a
        // null result, and a timeout is reported as a busy source.
        val answer = withTimeoutOrNull(20_000L) {
            SearchAnswer(gateway.loadMediaImages(data, source, query))
        }
        if (answer == null) {
            MediaSearchResult(emptyList(), ScrapeFailureKind.SourceBusy)
        } else {
            answer.result
        }
    }

    // result is null only when the gateway answered null within the time limit; a timeout yields
    // an empty list instead.
    val images = result?.images
	val failure = result?.failure
    val currentSource = state.selectedSource
    // The fallback runs once: clearing artSourceEnabled stops a second SteamGridDB miss from
    // looping. It applies only while the user is still on the failed source.
    if (images == null && currentSource == source && artSourceEnabled && source == ScraperSources.ScreenScraper) {
        artSourceEnabled = false
        state = state.copy(selectedSource = ScraperSources.SteamGridDB, isLoadingMedia = false)
        loadMedia()
        return
    }

    // A null list is never cached, so the next request for this key searches again.
    if (images == null) {
        if (currentSource == source) {
            state = state.copy(
                isLoadingMedia = false,
                mediaResults = emptyList(),
                selectedCategory = null,
                screenScraperAvailable = false,
            )
        }
        return
    }

	// Retryable failures are not cached; other results, including an empty list, are.
	if (failure == null || !failure.isRetryable) {
		loadedImages[key] = images
		if (failure != null) failures[key] = failure
	}

    // If the user switched sources, results are still cached above but must not overwrite the
    // visible state.
    if (currentSource != source) return

    val imageUrl = pickImageUrl(source, images)

    state = state.copy(
        isLoadingMedia = false,
        mediaResults = images,
        selectedCategory = imageUrl,
        screenScraperAvailable = true,
		mediaFailure = failure,
    )
}
