package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Watches the foreground app through [ForegroundEventSource] polling or a
 * [WindowEventFeed], reduces [ForegroundEvent]s to a single foreground "front"
 * with [ForegroundTracker], and feeds front changes into [ForegroundGameDetector].
 * The detection tier follows the enabled flag, whether the host is active and
 * which sources are available.
 */
class ExternalGameWatcher(
    private val scope: CoroutineScope,
    classifier: ForegroundClassifier,
    private val eventSource: ForegroundEventSource,
    private val windowFeed: WindowEventFeed,
    @JvmField val clock: () -> Long,
    private val pollIntervalMillis: Long = 5_000L,
    graceMillis: Long = 12_000L,
    // How far back to look when the tracker has no last timestamp, i.e. on the
    // first consume and after a reset.
    private val lookbackMillis: Long = 10L * 60 * 1000,
) : ExternalGames {
    @JvmField val gameDetector =
        ForegroundGameDetector(
            scope,
            classifier,
            object : ExternalGameListener {
                // presenceManager may still be null here; events before setPresenceManager are
                // dropped.
                override fun onGameStarted(
                    game: DetectedGame,
                    atMillis: Long,
                ) {
                    presenceManager?.onGameStarted(game, atMillis)
                }

                override fun onGameStopped(game: DetectedGame) {
                    presenceManager?.onGameStopped(game)
                }
            },
            clock,
            graceMillis,
        )

    private val tracker = ForegroundTracker()
    private val tierState = MutableStateFlow(DetectionTier.None)
    override val tierFlow: StateFlow<DetectionTier> = tierState.asStateFlow()
    private var enabled = true

    /** Last front reported to the detector, used to emit only on transitions. */
    private var lastFront: Front? = null

    private var presenceManager: RichPresenceManager? = null

    override fun refresh() {
        updateTier()
    }

    override fun setPresenceManager(manager: RichPresenceManager) {
        presenceManager = manager
    }

    private var active: Boolean = false

    private var pollingJob: Job? = null
    private var currentTier: DetectionTier = DetectionTier.None

    private fun consumeEvents() {
        val now = clock()
        // With no last timestamp, a 10-minute lookback at defaults covers 600,000 ms before now.
        val from = tracker.periodStart ?: now - lookbackMillis

        // The tracker sorts the events by time, skips those older than its last
        // timestamp and drops repeats at that timestamp.
        tracker.consume(eventSource.queryEvents(from, now))
        val observed = tracker.observedForeground()
        // Only transitions are emitted, so repeated polls with the same front send nothing.
        if (observed == lastFront) return
        lastFront = observed
        gameDetector.events.trySend(
            ForegroundGameDetector.Observation(
                packageName = observed?.packageName,
                sinceMillis = observed?.sinceMillis ?: now,
            ),
        )
    }

    private fun updateTier() {
        val newTier =
            DetectionTier.resolve(
                enabled = enabled,
                accessibilityAvailable = windowFeed.isAvailable(),
                usageAccessGranted = eventSource.isUsageAccessGranted(),
            )
        // The published tier ignores the active flag; only the effective tier below applies it.
        tierState.value = newTier

        val effectiveTier =
            if (active) {
                newTier
            } else {
                DetectionTier.None
            }
        // Returning early keeps the running job and listener untouched when nothing changed.
        if (effectiveTier == currentTier) return

        // Tear everything down before switching, so at most one source feeds the detector at a
        // time.
        pollingJob?.cancel()
        pollingJob = null
        windowFeed.setListener(null)

        gameDetector.stop()
        // Clearing the tracker makes the next consume fall back to the lookback window.
        tracker.reset()
        lastFront = null
        currentTier = effectiveTier

        when (effectiveTier) {
            DetectionTier.None -> {
                /* stopped above; nothing to start. */
            }
            DetectionTier.UsageAccess -> {
                gameDetector.start()
                pollingJob =
                    scope.launch {
                        // Polls until cancelled by the next tier change; the first poll runs
                        // immediately.
                        while (true) {
                            consumeEvents()
                            delay(pollIntervalMillis)
                        }
                    }
            }
            DetectionTier.Accessibility -> {
                gameDetector.start()
                windowFeed.setListener(ForegroundGameObserver(this))
                // Seeds the current front from usage history when it is available, instead of
                // waiting for a window event.
                if (eventSource.isUsageAccessGranted()) {
                    consumeEvents()
                }
            }
        }
    }

    override fun reset() {
        // The marker package cannot be a real package name, so it reads as leaving any game.
        if (gameDetector.isRunning()) gameDetector.events.trySend(ForegroundGameDetector.Observation(HOST_PACKAGE, 0))
        lastFront = null
    }

    override fun setEnabled(enabled: Boolean) {
        // Read from updateTier(); no polling-job cancellation here (updateTier handles it).
        this.enabled = enabled
        updateTier()
    }

    override fun update(active: Boolean) {
        this.active = active
        updateTier()
    }

    private companion object {
        /**
         * The leading NUL character keeps this marker apart from any installed package.
         */
        private const val HOST_PACKAGE = "\u0000reset"
    }
}
