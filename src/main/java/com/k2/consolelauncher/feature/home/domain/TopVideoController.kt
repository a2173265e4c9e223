package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.presentation.components.VideoSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plays the centrepiece video through [sink], keeping at most one stream:
 * a new target starts only after [startDelayMs], and changing the target
 * cancels a pending start and stops the stream that is playing.
 */
class TopVideoController(
    private val scope: CoroutineScope,
    private val startDelayMs: Long,
    private val sink: VideoSink,
) {
    private var target: String? = null
    private var playingTarget: String? = null
    /**
     * playing can stay true after stop() clears playingTarget, so reset still releases a player
     * that was started once.
     */
    private var playing = false

    private var job: Job? = null

    /** Nothing should run: cancel any pending start, forget the target and
     *  release the player if one was started. */
    fun reset() {
        job?.cancel()
        job = null
        target = null
        playingTarget = null
        if (playing) {
            sink.release()
            playing = false
        }
    }

    /**
     * React to what the top page should play. The source is handed over only
     * once it has settled for [startDelayMs], and switching targets tears the
     * old stream down and re-arms the countdown from this call.
     */
    fun updateTarget(
        target: String?,
        active: Boolean,
    ) {
        if (!active) {
            reset()
            return
        }
        // A repeated target is ignored, so calling again does not restart the countdown.
        if (target == this.target) return // the same centre: keep playing
        this.target = target

        // Cancel any pending start and stop the stream that is playing, so only
        // one ever runs.
        job?.cancel()
        job = null
        if (playingTarget != null) {
            sink.stop()
            playingTarget = null
        }

        // The old stream has already stopped here, so a null target leaves nothing playing.
        if (target == null) return // empty slot: nothing plays

        // Capturing the parameter means a cancelled job can never set a stale source.
        job = scope.launch {
            // If the target changes during the delay, cancel() interrupts this call and setSource
            // never runs.
            delay(startDelayMs)
            sink.setSource(target)
            playingTarget = target
            playing = true
        }
    }
}
