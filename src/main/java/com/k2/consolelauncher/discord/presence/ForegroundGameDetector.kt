/*
 * Turns foreground-package observations into game start and stop calls on a listener. start
 * launches one coroutine that reads an unbounded channel, classifies each package and tracks a
 * single current game. A new game is reported at once. A non-game observation only opens a grace
 * period, and the stop is reported if no game observation arrives before that period ends.
 * Overlays change nothing, and stop cancels the loop.
 */
package com.k2.consolelauncher.discord.presence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ForegroundGameDetector(
    private val scope: CoroutineScope,
    private val classifier: ForegroundClassifier,
    private val listener: ExternalGameListener,
    private val clock: () -> Long,
    private val graceMillis: Long = DEFAULT_GRACE_MILLIS,
) {
    class Observation(val packageName: String?, val sinceMillis: Long)

    @JvmField
    var events = Channel<Observation>(Channel.UNLIMITED)
    private var job: Job? = null

    private var currentGame: DetectedGame? = null
    private var graceDeadline: Long? = null

    fun start() {
        // A second start while the loop is running is ignored, so only one loop reads the channel.
        if (job?.isActive == true) return
        val channel = Channel<Observation>(Channel.UNLIMITED).also { events = it }
        job = scope.launch {
            while (true) {
                val deadline = graceDeadline
                // While a grace period runs, wait only until it ends; a timeout ends the current game.
                val next = if (deadline == null) {
                    channel.receive()
                } else {
                    // With a deadline of 13_000 and a clock of 5_000, it waits 8_000 ms; a
                    // deadline that has already passed clamps to 0 and times out at once.
                    val remaining = (deadline - clock()).coerceAtLeast(0L)
                    withTimeoutOrNull(remaining) { channel.receive() }
                }
                if (next == null) {
                    val lost = currentGame
                    currentGame = null
                    graceDeadline = null
                    if (lost != null) listener.onGameStopped(lost)
                } else {
                    handle(next)
                }
            }
        }
    }

    fun isRunning(): Boolean = job?.isActive == true

    /** Ends the loop; the current game and any grace period are forgotten without a stop call. */
    fun stop() {
        job?.cancel()
        job = null
        currentGame = null
        graceDeadline = null
    }

    private suspend fun handle(observation: Observation) {
        // The sentinel drops the current game silently, with no stop call.
        if (observation.packageName == RESET_SENTINEL) {
            currentGame = null
            graceDeadline = null
            return
        }
        // A null package name counts as Other.
        val verdict = observation.packageName?.let { classifier.classify(it) }
            ?: ForegroundVerdict.Other
        when (verdict) {
            ForegroundVerdict.Overlay -> Unit
            is ForegroundVerdict.Game -> {
                graceDeadline = null
                // Seeing the same game again only cancels the grace period and does not report a
                // second start.
                if (currentGame?.packageName != verdict.game.packageName) {
                    currentGame = verdict.game
                    listener.onGameStarted(verdict.game, observation.sinceMillis)
                }
            }
            // Leaving a game starts a grace period instead of stopping it at once.
            ForegroundVerdict.Other -> if (currentGame != null && graceDeadline == null) {
                // A repeated Other keeps the first deadline; leaving at 1_000 with the default
                // grace gives 13_000.
                graceDeadline = clock() + graceMillis
            }
        }
    }

    companion object {
        const val DEFAULT_GRACE_MILLIS = 12_000L
        internal const val RESET_SENTINEL = "\u0000reset"
    }
}
