/*
 * Connects the mix-image gateway to a MixImageScheduler. Artwork settings and media layouts are
 * streamed into the scheduler, full regeneration is launched on request, and changed image ids are
 * queued under the scheduler's lock before its worker is started.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.MediaLayoutsProvider
import com.k2.consolelauncher.core.domain.MixImageGateway
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageScheduler
import com.k2.consolelauncher.core.domain.MixRunState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MixImageService(
    artwork: ArtworkSettingsGateway,
    layouts: MediaLayoutsProvider,
    private val scheduler: MixImageScheduler,
    private val scope: CoroutineScope,
) : MixImageGateway {

    /**
     * Exposes the scheduler's own runState instance, so the scheduler's progress shows here
     * directly.
     */
    override val state: MutableStateFlow<MixRunState> = scheduler.runState

    init {
        scope.launch {
            // combine emits only after both flows have emitted once, then pushes the latest pair
            // on every later change.
            combine(
                artwork.observeArtwork(),
                layouts.layoutFlow(),
                ::Pair,
            )
                .collect { scheduler.update(it.first, it.second) }
        }
    }

    override fun reset() {
        if (state.value.running) return
        scope.launch { scheduler.regenerateAll() }
    }

    override fun onImagesChanged(ids: List<String>) {
        val shouldStart = synchronized(scheduler.lock) {
            // This return leaves the whole method, so an inactive scheduler gets no queue change
            // and no worker start.
            if (!scheduler.active) return
            // Skip ids already handled, unless they are still waiting; those get moved to the front.
            val fresh = ids.filter { it !in scheduler.queued || it in scheduler.pending }
            scheduler.pending.removeAll(fresh.toSet())
            scheduler.pending.addAll(0, fresh)
            scheduler.queued.addAll(fresh)
            // Example: with pending [a,b], queued {a,b,c} and ids [c,b,d], c is skipped and fresh
            // is [b,d], so pending becomes [b,d,a]; the worker starts because fresh is not empty.
            fresh.isEmpty()
        }
        if (!shouldStart) scheduler.startWorker()
    }
}
