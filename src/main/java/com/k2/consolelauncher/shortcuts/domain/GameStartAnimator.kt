package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.GameStartArtRef
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.model.GameStartAnimation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The cancellable single-flight `GameStartStage` implementation behind the open-game
 * animation. [startGame] runs the press → expand → fill sequence for eligible launches
 * and then returns [GameStartOutcome.Proceed] so the caller can launch; a [cancel] during
 * the sequence plays the brief [finish] reverse and returns [GameStartOutcome.Cancelled].
 *
 * [stateView] is the transient render state of the animation. On every exit that isn't
 * the full hand-off to the launch, the state is cleared.
 */
class GameStartAnimator(
    private val animation: () -> GameStartAnimation,
) : GameStartStage {

    /** null = idle; non-null = an animation is active (its phase drives the play). */
    private val _state = MutableStateFlow<GameStartState?>(null)
    val stateView = _state

    /** The in-flight play's waiter. [cancel] completes it to break the timeline out. */
    private var job: CompletableDeferred<Unit>? = null

    /** Captured cover art handed on with the launch source (null when there is none). */
    internal var artRef: GameStartArtRef? = null

    override suspend fun startGame(
        title: String,
        uri: Uri,
        launchSource: LaunchSource?,
    ): GameStartOutcome = play(compact = true, launchSource) { s ->
        GameStartState(
            game = null,
            title = title,
            source = s,
            phase = GameStartPhase.Pressed,
            reduced = s.reducedMotion,
            resume = ResumeFrame(uri),
        )
    }

    override suspend fun launchShortcut(
        entity: ShortcutEntity,
        title: String?,
        launchSource: LaunchSource?,
        displayIdOverride: Int?,
    ): GameStartOutcome {
        val source = launchSource
        val displayId = displayIdOverride
        // Only retro entries animate, and only when the source is on the launch display
        // (or no launch display was resolved). Plain apps never animate.
        val eligible = entity is RetroEntity &&
            (displayId == null || source?.displayId == displayId)
        return play(compact = eligible, source) { s ->
            GameStartState(
                game = entity,
                // Without an explicit title the retro entry's own name is shown.
                title = title ?: (entity as RetroEntity).name,
                source = s,
                phase = GameStartPhase.Pressed,
                reduced = s.reducedMotion,
            )
        }
    }

    override suspend fun finish() {
        // This is a no-op when idle. It keeps the last phase's other fields while reversing.
        val s = _state.value ?: return
        // Brief reverse phase, then the state is gone.
        _state.value = s.copy(phase = GameStartPhase.Reversing)
        delay(300)
        _state.value = null
    }

    /** Wait [ms] unless [cancel] completes the waiter first; true = cancelled. */
    private suspend fun cancelledWithin(job: CompletableDeferred<Unit>, ms: Long): Boolean =
        withTimeoutOrNull(ms) { job.await() } != null

    fun reset() { job?.complete(Unit); _state.value = null }

    /** Interrupt the animation. A no-op when idle. Once `started` the state is cleared
     *  right away; otherwise the in-flight play is woken so it reverses. */
    fun cancel() {
        val current = _state.value ?: return
        // After the hand-off there is no waiter left to wake, so the state is dropped at once
        // without a reverse.
        if (current.started) {
            _state.value = null
            return
        }
        // This only wakes the pending wait, and the play coroutine does the reverse itself. A
        // second call during the reverse completes an already completed waiter and has no effect.
        job?.complete(Unit)
    }

    /** Run the full timeline and return an outcome. [compact] gates the motion (false
     *  for launches that are not eligible to animate). */
    private suspend fun play(
        compact: Boolean,
        source: LaunchSource?,
        stateFactory: (LaunchSource) -> GameStartState,
    ): GameStartOutcome {
        // Single-flight guard: a launch arriving while an animation is active is cancelled.
        if (_state.value != null) return GameStartOutcome.Cancelled

        // Animation off, not eligible, or no source: no motion, proceed with the source
        // unchanged.
        if (animation() != GameStartAnimation.ArtAndLogo || !compact || source == null) {
            // Non-animated launches still proceed, but without the compact transition flag or
            // captured art.
            return GameStartOutcome.Proceed(source)
        }

        // Shorter timeline under reduced motion.
        val reducedMotion = source.reducedMotion
        val pressMs = if (reducedMotion) 150L else 300L
        val expandEndMs = if (reducedMotion) 500L else 800L
        // Normal timeline ends at 1000 + 600 = 1600 ms and reduced motion at 500 + 600 = 1100 ms,
        // so fill waits 800 ms or 600 ms.
        val fillEndMs = reducedMotion.let { r -> if (r) 500L else 1000L } + 600L

        val state = stateFactory(source)
        artRef = null

        // Arm the waiter BEFORE publishing the state so a cancel can never land between
        // "state is visible" and "waiter exists".
        val job = CompletableDeferred<Unit>()
        this.job = job
        _state.value = state

        // Set once the state has been handed off to the launch; a cancellation after that
        // leaves the state in place.
        var handedOff = false
        return try {
            // These early returns still run the finally block, so the waiter and art ref are
            // cleared after the reverse.
            if (cancelledWithin(job, pressMs)) return reverseCancelled()
            _state.value = state.copy(phase = GameStartPhase.Expanding)
            // Each wait is a delta from the previous mark, 500 ms normally or 350 ms under reduced
            // motion.
            if (cancelledWithin(job, expandEndMs - pressMs)) return reverseCancelled()
            _state.value = state.copy(phase = GameStartPhase.Filled)
            if (cancelledWithin(job, fillEndMs - expandEndMs)) return reverseCancelled()
            // Filled and started: the state stays up while the game opens.
            _state.value = state.copy(phase = GameStartPhase.Filled, started = true)
            handedOff = true
            GameStartOutcome.Proceed(
                LaunchSource(
                    source.view,
                    source.bounds,
                    source.displayId,
                    source.reducedMotion,
                    launcherDrewExpand = true,
                    centred = source.centred,
                    startArt = artRef,
                ),
            )
        } catch (e: CancellationException) {
            // Cancelled before the hand-off: the animator must never stick.
            if (!handedOff) _state.value = null
            // Rethrown so the caller's scope still sees the cancellation.
            throw e
        } finally {
            this.job = null
            artRef = null
        }
    }

    /** Cancelled during press/expand/fill: a brief reverse from the current phase, then
     *  no state. */
    private suspend fun reverseCancelled(): GameStartOutcome {
        finish()
        return GameStartOutcome.Cancelled

    }
}
