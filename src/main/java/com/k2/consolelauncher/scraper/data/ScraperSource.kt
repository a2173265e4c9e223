/*
 * Holds one scraper source's results and status as Compose snapshot state, so UI reading images
 * and loading updates as a load runs. Subclasses supply fetchImages, and loadImages wraps it: it
 * clears old results, fetches, then stores the images or a classified failure kind.
 */
package com.k2.consolelauncher.scraper.data

import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier
import java.util.concurrent.CancellationException
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Base class for all scraper sources.
 * Encapsulates the duplicate state management pattern used across all sources.
 */
abstract class ScraperSource {
    val images = SnapshotStateList<ScraperImage>()
    val loading = mutableStateOf(false)
    var running: Boolean = false
    var failureKind: ScrapeFailureKind? = null
        protected set

    open fun defaultFailureKind(): ScrapeFailureKind = ScrapeFailureKind.NoMatch

    abstract suspend fun fetchImages(query: String): List<ScraperImage>

    suspend fun loadImages(query: String) {
        try {
            loading.value = true
            failureKind = null
            images.clear()
            try {
                val fetched = fetchImages(query)
                images.addAll(fetched)
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation is not recorded as a scrape failure.
                throw e
            } catch (e: Exception) {
                failureKind = ScrapeFailureClassifier.classify(e)
            }
            // A fetch that succeeds with no images still gets a failure kind, NoMatch unless a
            // subclass overrides defaultFailureKind.
            if (images.isEmpty() && failureKind == null) {
                failureKind = defaultFailureKind()
            }
        } finally {
            // In finally so loading resets even on cancellation or failure.
            loading.value = false
        }
    }
}
