package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.domain.sounds.BuiltInSounds
import com.k2.consolelauncher.core.domain.sounds.CueSoundSource
import com.k2.consolelauncher.core.domain.sounds.SoundSample
import com.k2.consolelauncher.core.model.ClLog
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import com.k2.consolelauncher.core.model.LogCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Plays [SfxCue]s, except while CL is not the app in focus, when it drops them.
 *
 * Once [decodeAllAfter] emits `true`, the samples of every cue are loaded up front.
 */
class SoundEffectsPlayer(
    internal val pool: SamplePool,
    private val audioSettings: AudioSettingsGateway,
    decodeAllAfter: Flow<Boolean>,
    private val audible: StateFlow<Boolean>,
    private val sources: CueSoundSource = BuiltInSounds,
    private val nowMs: () -> Long = { System.nanoTime() / 1000000L },
    private val playOn: Executor = Executor { it.run() },
) : SoundEffects {

    /** Each cue's samples in order of preference, a [SoundSample.Raw] baseline last. */
    @Volatile private var cueSamples: Map<SfxCue, List<SoundSample>>? = null

    @JvmField
    internal val lock = Any()
    private var preloaded = false

    internal class Slot(@JvmField val sample: SoundSample) {
        var soundId = 0
        var loading = false
        @JvmField var ready = false
        // Skipped when picking a sample, and never unloaded.
        @JvmField var pinned = false
    }

    /** Slots keyed by their sample, so repeated cues reuse one entry. */
    @JvmField
    internal val slots = HashMap<SoundSample, Slot>()

    /** `soundId` -> slot. */
    @JvmField
    internal val slotsBySoundId = HashMap<Int, Slot>()

    /** Cues waiting on a slot that has not finished loading. */
    @JvmField
    internal val pendingPlays = HashMap<Slot, Pair<SfxCue, Float>>()
    /**
     * Indexed by cue ordinal, and Long.MIN_VALUE means the cue has never played. It is guarded by
     * lock.
     */
    private val lastPlayedMs = LongArray(SfxCue.entries.size) { Long.MIN_VALUE }

    init {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        pool.register(SampleLoadCallback(this))

        // Rebuild the cue map whenever the sound source emits.
        scope.launch {
            sources.pack().collect { rebuildCueSamples() }
        }

        // Once decodeAllAfter turns true, load every cue.
        scope.launch {
            decodeAllAfter.first { it }
            // The map is built here if no play or emission has built it yet, so that the preload
            // has samples to load.
            if (cueSamples == null) rebuildCueSamples()
            // preloaded is set under lock so a concurrent rebuild either sees it and reloads every
            // cue, or runs before and is followed by this reload.
            synchronized(lock) {
                preloaded = true
                reloadPreloadCues()
            }
        }
    }

    override fun play(cue: SfxCue, volumeScale: Float) {
        // Cues are dropped while CL is not the app in focus.
        if (!audible.value) {
            ClLog.debug(LogCategory.Audio, "SoundEffectsPlayer", "silent: CL is not the app in focus, dropping cue=$cue")
            return
        }

        ClLog.debug(LogCategory.Audio, "SoundEffectsPlayer", "play requested: cue=$cue, volumeScale=$volumeScale")
        // The source may not have emitted yet, so the map is built on first use, so that the first
        // cue can still find a sample.
        if (cueSamples == null) rebuildCueSamples()
        synchronized(lock) {
            val now = nowMs()
            val last = lastPlayedMs[cue.ordinal]
            // For example, a cue played at 1000 ms and requested again at 1030 ms is dropped
            // because 30 < 40, while a request at 1040 ms plays.
            if (last != Long.MIN_VALUE && now - last < DUPLICATE_WINDOW_MS) {
                ClLog.debug(LogCategory.Audio, "SoundEffectsPlayer", "dropping duplicate cue=$cue, ${now - last} ms after the last")
                return
            }
            lastPlayedMs[cue.ordinal] = now
        }
        playLoaded(cue, volumeScale)
    }

    // Starts loading the current sample of every cue.
    private fun reloadPreloadCues() {
        // Cues listed in both lists are harmless, since loadSlot returns early for a slot already
        // loading.
        for (cue in SfxCue.entries + preloadCues) slotFor(cue)?.let(::loadSlot)
    }

    /**
     * The sample this cue plays next: the first of its samples that has no slot yet
     * or whose slot is not [Slot.pinned].
     */
    private fun sampleFor(cue: SfxCue): SoundSample? {
        // Returns null until the first rebuild, so nothing is loaded or played before then.
        val candidates = cueSamples?.get(cue) ?: return null
        return candidates.firstOrNull { sample ->
            val slot = slots[sample]
            slot == null || !slot.pinned
        }
    }

    /** Hands the sample of [slot] to the pool, once, and indexes the slot by its sound id. */
    private fun loadSlot(slot: Slot) {
        // Guarantees each slot hands its sample to the pool at most once.
        if (slot.loading) return
        slot.loading = true
        slot.soundId = when (val sample = slot.sample) {
            is SoundSample.Raw -> pool.isLoaded(sample.resId)
            is SoundSample.Stored -> pool.loadSample(sample.path)
        }
        // Lets the pool's load-complete callback, which only knows the sound id, find the slot.
        slotsBySoundId[slot.soundId] = slot
    }

    /**
     * Snapshot the sound source, then drop every slot whose sample is no longer
     * offered, or no longer preferred unless it is pinned.
     */
    private fun rebuildCueSamples() {
        val rebuilt = SfxCue.entries.associateWith {
            sources.soundsFor(it).filterNotNull() + SoundSample.Raw(it.ordinal)
        }
        synchronized(lock) {
            // Cues whose current sample is loading get a slot loading again after the swap.
            val inFlightCues = SfxCue.entries
                .filter { sampleFor(it)?.let(slots::get)?.loading == true }

            cueSamples = rebuilt
            // Every sample offered by any cue in the new map.
            val stillLive = rebuilt.values.flatMapTo(HashSet()) { it }
            val preferred = HashSet<SoundSample>()
            for (cue in rebuilt.keys) sampleFor(cue)?.let { preferred += it }
            val iterator = slots.values.iterator()
            while (iterator.hasNext()) {
                val slot = iterator.next()
                // A slot is kept only if its sample is still offered and either still first choice
                // or pinned.
                if (slot.sample in stillLive && (slot.sample in preferred || slot.pinned)) continue
                if (slot.loading && !slot.pinned) pool.release(slot.soundId)
                slotsBySoundId.remove(slot.soundId)
                iterator.remove()
                // A cue queued on a dropped slot is discarded, not moved to the replacement slot.
                pendingPlays.remove(slot)
            }

            // Without a preload, only cues that were mid-load are restarted, and others load
            // lazily on their next play.
            if (preloaded) reloadPreloadCues()
            else for (cue in inFlightCues) slotFor(cue)?.let(::loadSlot)
        }
    }

    private fun slotFor(cue: SfxCue): Slot? = sampleFor(cue)
        ?.let { sample -> slots.getOrPut(sample) { Slot(sample) } }

    @JvmName("playLoaded")
    internal fun playLoaded(cue: SfxCue, volumeScale: Float) {
        val soundId = synchronized(lock) {
            // A cue with no sample is dropped without queueing.
            val slot = slotFor(cue) ?: return
            if (!slot.ready) {
                // Not loaded yet: queue the cue and start loading its sample.
                pendingPlays[slot] = cue to volumeScale
                loadSlot(slot)
                null
            } else {
                slot.soundId
            }
        }
        if (soundId == null) {
            ClLog.debug(LogCategory.Audio, "SoundEffectsPlayer", "sample not loaded yet, queueing cue=$cue")
            return
        }
        // Focus is checked again, since it can change while the sample loads.
        if (!audible.value) return
        val soundEffectsVolume = audioSettings.observeAudio().value.soundEffectsVolume
        if (soundEffectsVolume <= 0f) {
            ClLog.debug(LogCategory.Audio, "SoundEffectsPlayer", "skipping cue=$cue because soundEffectsVolume=$soundEffectsVolume")
            return
        }
        // For example, 0.8 × 0.5 × 2.0 = 0.8, and any product above 1 is clamped to 1.
        val finalVolume = (soundEffectsVolume * cue.volumeScale * volumeScale).coerceIn(0f, 1f)
        ClLog.debug(LogCategory.Audio, "SoundEffectsPlayer", "playing cue=$cue with finalVolume=$finalVolume")
        // Playback is handed to playOn so the caller's thread does not wait on the pool.
        playOn.execute { pool.setPlaybackRate(finalVolume, soundId) }
    }

    companion object {
        /** The core UI cues. */
        val preloadCues = listOf(
            SfxCue.Click,
            SfxCue.Button,
            SfxCue.Transition,
            SfxCue.Maximize,
            SfxCue.Close,
        )

        /** A cue repeated within this many milliseconds is dropped. */
        private const val DUPLICATE_WINDOW_MS = 40L
    }

}
