/*
 * Opens a paged document off the main thread as soon as the model is built, restores the saved
 * page and publishes loading, failure or ready states through viewState. Pages render as bitmaps
 * at the view width times the zoom, in a coroutine on the given scope. Each render also prefetches
 * the pages on either side and keeps a small cache. Nothing renders until setViewport supplies a
 * positive width. Rendering and closing share one mutex, so close waits for any render in
 * progress.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.graphics.Bitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.roundToInt

internal class ManualViewerModel(
    private val uri: String,
    private val opener: suspend (String) -> ManualDocument,
    private val progress: ManualProgress,
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val state = MutableStateFlow<ManualViewState>(ManualViewState.Loading)
    val viewState: StateFlow<ManualViewState> = state
    private val mutex = Mutex()
    private val bitmapCache = mutableMapOf<Int, Bitmap>()
    private var document: ManualDocument? = null
    private var viewWidth = 0
    private var viewHeight = 0
    private var page = 0
    private var zoom = 1f
    private var closed = false
    private var refreshJob: Job? = null
    private var currentBitmap: Bitmap? = null

    init {
        scope.launch { load() }
    }

    private suspend fun load() {
        val doc = try {
            withContext(ioDispatcher) { opener(uri) }
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so that it is not reported as an unreadable document.
            throw cancelled
        } catch (e: ManualOpenException) {
            state.value = ManualViewState.Failed(e.kind)
            return
        } catch (e: Exception) {
            state.value = ManualViewState.Failed(ManualError.Unreadable)
            return
        }
        // If close() ran during opening, document was never assigned, so close() could not release
        // it. It is closed here instead, and NonCancellable lets the close finish even if the
        // scope is cancelled.
        if (closed) {
            withContext(NonCancellable + ioDispatcher) { doc.close() }
            return
        }
        if (doc.pageCount <= 0) {
            withContext(NonCancellable + ioDispatcher) { doc.close() }
            state.value = ManualViewState.Failed(ManualError.Unreadable)
            return
        }
        document = doc
        // A saved page past the end is clamped: a saved page of 12 in a 10-page document opens
        // page 9.
        page = progress.resolvePage(uri).coerceIn(0, doc.pageCount - 1)
        publishState()
        refresh()
    }

    private fun publishState() {
        val doc = document ?: return
        // On a cache miss the previous bitmap stays on screen until the new page renders.
        currentBitmap = bitmapCache[page] ?: currentBitmap
        // For fitPage below: a 1000x2000 bitmap in a 1080x1920 view gives 0.5 < 0.5625, and 2000
        // is greater than about 1777.8, so the result is true.
        val bitmap = currentBitmap
        // The page is taller than the view's aspect ratio allows
        val fitPage = bitmap != null &&
            viewHeight > 0 &&
            viewWidth > 0 &&
            bitmap.width.toFloat() / bitmap.height < viewWidth.toFloat() / viewHeight &&
            bitmap.height > bitmap.width.toFloat() * viewHeight / viewWidth
        state.value = ManualViewState.Ready(
            page = page,
            pageCount = doc.pageCount,
            zoom = zoom,
            image = bitmap,
            fitPage = fitPage
        )
    }

    private fun refresh() {
        val doc = document ?: return
        if (viewWidth <= 0 || closed) return
        // Cancels the earlier render chain so that an outdated page does not follow a newer one.
        refreshJob?.cancel()
        publishState()
        refreshJob = scope.launch {
            try {
                ensure(doc, page)
                publishState()
                // The cache keeps only the current page and its neighbours: on page 5 it keeps
                // pages 4, 5 and 6.
                bitmapCache.keys.retainAll((page - 1..page + 1).toList())
                // The next page prefetches before the previous one, and indices outside the
                // document are skipped.
                listOf(page + 1, page - 1).forEach { target ->
                    if (target in 0 until doc.pageCount) ensure(doc, target)
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (e: Exception) {
                state.value = ManualViewState.Failed(ManualError.Unreadable)
            }
        }
    }

    /** The view's size in pixels; pages render at its width. */
    fun setViewport(width: Int, height: Int) {
        if (width == viewWidth && height == viewHeight) return
        viewWidth = width
        viewHeight = height
        // Cached bitmaps were rendered at the old width, so they are dropped.
        bitmapCache.clear()
        refresh()
    }

    /** Moves [delta] pages, staying within the document, and saves the new page for [uri]. */
    fun turn(delta: Int) {
        val doc = document ?: return
        if (closed) return
        // On page 0 a delta of -1 clamps back to 0, so nothing is saved or refreshed.
        val target = (page + delta).coerceIn(0, doc.pageCount - 1)
        if (target == page) return
        page = target
        progress.report(page, uri)
        refresh()
    }

    /** Switches between the fitted page and a 2x zoom. */
    fun toggleZoom() = setZoom(if (zoom > 1f) 1f else 2f)

    fun setZoom(value: Float) {
        if (document == null || closed) return
        // The zoom is kept between 1 and 3, so toggleZoom at 3 returns to 1.
        val clamped = value.coerceIn(1f, 3f)
        if (clamped != zoom) {
            zoom = clamped
            bitmapCache.clear()
            refresh()
        }
    }

    private suspend fun ensure(doc: ManualDocument, target: Int) {
        if (bitmapCache.containsKey(target)) return
        // For example, a view width of 1080 at zoom 2 renders 2160 pixels wide.
        val renderWidth = (viewWidth * zoom).roundToInt()
        val bitmap = withContext(ioDispatcher) {
            mutex.withLock { doc.renderPage(target, renderWidth) }
        }
        // A bitmap that finishes after close is not cached.
        if (!closed) bitmapCache[target] = bitmap
    }

    fun close() {
        closed = true
        refreshJob?.cancel()
        val doc = document ?: return
        scope.launch {
            mutex.withLock {
                doc.close()
            }
        }
    }

}
