package com.k2.consolelauncher.shortcuts.domain.mix

import com.k2.consolelauncher.core.domain.MixCounts
import com.k2.consolelauncher.core.domain.MixRunState
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaLayouts
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.MixOptions
import com.k2.consolelauncher.core.model.pickType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * Pre-generates the mix image artwork in the background, one item at a time.
 *
 * Whenever a game is running (per [isGameRunning]) the worker pauses before taking
 * the next item, and resumes once it closes. Changed art and changes to the mix
 * options are queued and picked up automatically.
 */
class MixImageScheduler(
    private val generator: MixGenerating,
    private val library: MixLibrary,
    private val isGameRunning: () -> Boolean,
    private val scope: CoroutineScope,
    private val pausePollMs: Long = 5_000L,
) {
    internal val lock = Any()
    internal val pending = ArrayDeque<String>()
    internal val queued = HashSet<String>()
    private var options = MixOptions()
    internal var active = false
    private var workerJob: Job? = null
    private var updateJob: Job? = null

    // Serialises per-item generation so a regenerate and a background pass never interleave.
    private val mutex = Mutex()
    internal val runState = MutableStateFlow(MixRunState())

    /** Progress of the current bulk regeneration run. */
    val publishedState: StateFlow<MixRunState> = runState

    /**
     * Queues the changed art ids whose item has at least one mix input.
     * Does nothing while the mix is inactive.
     */
    fun onArtChanged(artIds: List<String>) {
        // This fast check skips launching a coroutine while inactive. Active is checked again
        // after loading, because it can change in between.
        if (synchronized(lock) { !active }) return
        scope.launch {
            // Art ids with no item, or with an item that has none of the mix input types, are
            // dropped here.
            val candidates = artIds.filter { artId ->
                library.generateMix(artId)?.let { item ->
                    MixItem.supportedTypes.any { item.lookup(it) != null }
                } == true
            }
            val scheduled = synchronized(lock) {
                // If the mix was switched off while the items loaded, nothing is queued and no
                // worker is started.
                if (!active) return@launch   // mix turned off while loading the items
                // Removing the candidates before re-adding them moves an id that is already
                // waiting to the back of the queue, so the queue never holds the same id twice.
                pending -= candidates.toSet()
                pending.addAll(candidates)
                queued += candidates
                candidates.isNotEmpty()
            }
            if (scheduled) startWorker()
        }
    }

    /**
     * Applies new artwork settings: enables or disables the scheduler and, when it becomes
     * active or the mix options change, requeues the whole catalog.
     */
    fun update(settings: ArtworkSettings, layouts: MediaLayouts) {
        // Compute the snapshot state up front so we can reconcile under a single lock.
        val resolvedTypes = mutableSetOf<ImageType>()
        if (settings.mix.enabled) {
            for (slot in MediaSlots.layoutSlots(layouts)) {
                val pick = settings.resolvePick(slot)
                val viewType = MediaSlots.viewTypeFor(slot, settings)
                val type = pickType(slot, pick, viewType)
                if (type != null && type in slot.accepts) resolvedTypes += type
            }
        }
        // The scheduler becomes active only when the mix is enabled and at least one layout slot
        // resolves to the MIX image type.
        val newActive = settings.mix.enabled && ImageType.MixImage in resolvedTypes

        val newOptions = MixOptions(
            includeLogo = settings.mix.includeLogo,
            includeBox = settings.mix.includeBox,
            includeDisc = settings.mix.includeDisc,
            size = settings.mix.size,
            boxSize = settings.mix.boxSize,
            discSize = settings.mix.discSize,
            trimBars = settings.mix.trimBars,
            vertical = settings.mix.vertical,
        )

        // Single critical section: reconcile options/active FIRST so the next enqueue
        // sees correct state for the duration of this update call.
        val needRescan = synchronized(lock) {
            // A full requeue happens only when the mix turns on or its options change. An update
            // with identical settings leaves the queue untouched.
            val regenerate = newActive && (!active || newOptions != options)
            options = newOptions
            active = newActive

            when {
                !active -> {
                    pending.clear()
                    queued.clear()
                    updateJob?.cancel()
                    false
                }
                regenerate -> {
                    pending.clear()
                    queued.clear()
                    true
                }
                else -> false
            }
        }

        if (needRescan) {
            val priorJob = synchronized(lock) { updateJob }
            val job = scope.launch {
                // The earlier rescan is cancelled inside the new job. Only the most recent rescan
                // then fills the queue.
                priorJob?.cancel()

                val catalog = library.loadCatalog()

                synchronized(lock) {
                    // Guard: the mix may have been turned off while the catalog loaded.
                    if (!active) return@launch

                    // `queued` can grow concurrently with the rescan. Do NOT bulk-clear it:
                    // that can drop IDs that were concurrently admitted to `pending` via
                    // onArtChanged. Instead, only enqueue catalog IDs not already queued.
                    for (artId in catalog) {
                        // The add succeeds only for ids not already in `queued`, so ids that
                        // onArtChanged added during the catalog load are not appended a second
                        // time.
                        if (queued.add(artId)) {
                            pending.addLast(artId)
                        }
                    }
                }

                startWorker()
            }
            // The job is recorded only after the launch, so a later update or an inactive
            // transition can cancel this rescan.
            synchronized(lock) { updateJob = job }
        }
    }

    internal fun startWorker() {
        synchronized(lock) {
            // Only one drain runs at a time. A finished or cancelled job is replaced.
            if (workerJob?.isActive != true) {
                workerJob = scope.launch { drain() }
            }
        }
    }

    /**
     * Generates mixes for the entire cached catalog right now, forcing regeneration.
     * Still pauses while a game is running.
     *
     * Returns the per-item counts.
     */
    suspend fun regenerateAll(): MixCounts {
        val catalog = library.loadCatalog()
        // The options are read once, so every item in this run uses the same settings even if
        // update changes them partway through.
        val snapshot = synchronized(lock) { options }

        var counts = MixCounts()
        // The total is the catalog size taken at the start of the run. It does not change if the
        // catalog changes during the run.
        runState.value = MixRunState(running = true, total = catalog.size, counts = counts)
        try {
            for (artId in catalog) {
                // Honour the game-pause contract: suspend until no game is running.
                awaitNoGame()
                counts = counts.applyOutcome(generateOne(artId, snapshot, force = true))
                runState.value = MixRunState(running = true, total = catalog.size, counts = counts)
            }
        } finally {
            // The finally block always publishes running = false, even when the run is cancelled,
            // so observers never see a run left stuck as running.
            runState.value = MixRunState(running = false, total = catalog.size, counts = counts)
        }
        return counts
    }

    /**
     * Drains the pending queue. Errors per item are reported as [MixOutcome.Failed];
     * only CancellationException escapes (structured cancellation must be respected).
     */
    private suspend fun drain() {
        while (true) {
            awaitNoGame()
            // Take a snapshot of the worker state so it's coherent for this item.
            val artId: String
            val opts: MixOptions
            synchronized(lock) {
                // Clearing workerJob before returning lets the next startWorker call launch a
                // fresh drain.
                if (!active) {
                    workerJob = null
                    return
                }
                if (pending.isEmpty()) {
                    workerJob = null
                    return
                }
                // Items are taken in FIFO order, and each one is read under the lock together with
                // the options it will use.
                artId = pending.removeFirst()
                opts = options
            }
            generateOne(artId, opts, force = false)
        }
    }

    /**
     * Generate one mix, serialised by [mutex] so background generation and [regenerateAll]
     * never interleave.
     */
    private suspend fun generateOne(artId: String, options: MixOptions, force: Boolean): MixOutcome =
        mutex.withLock {
            try {
                val artItem = library.generateMix(artId)
                    ?: return@withLock MixOutcome.SkippedNoBase

                generator.generate(artItem, options, force)
            } catch (ce: CancellationException) {
                throw ce  // Respect structured cancellation.
            } catch (e: Exception) {
                // When an exception has no message, its class name is used instead, so the failure
                // text is never null.
                MixOutcome.Failed(e.message ?: e.javaClass.simpleName)
            }
        }

    private companion object {
        /**
         * Maps a single [MixOutcome] to a per-outcome counter bump inside [MixCounts].
         *
         * SkippedFresh, SkippedExisting, and SkippedNoBase are all skipped without generation.
         */
        fun MixCounts.applyOutcome(outcome: MixOutcome): MixCounts = when (outcome) {
            // Each outcome raises exactly one counter. For example, two Generated results and one
            // Failed result give generated = 2 and failed = 1.
            MixOutcome.Generated -> copy(generated = generated + 1)
            MixOutcome.Regenerated -> copy(regenerated = regenerated + 1)
            MixOutcome.SkippedFresh, MixOutcome.SkippedExisting, MixOutcome.SkippedNoBase ->
                copy(skipped = skipped + 1)
            is MixOutcome.Failed -> copy(failed = failed + 1)
        }
    }

    /**
     * Suspends while a game is running, polling at [pausePollMs].
     */
    private suspend fun awaitNoGame() {
        // The running-game check happens only before each item. An item that is already generating
        // is never interrupted when a game starts.
        while (isGameRunning()) {
            delay(pausePollMs)
        }
    }
}
