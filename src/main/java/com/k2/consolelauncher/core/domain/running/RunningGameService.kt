package com.k2.consolelauncher.core.domain.running

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

class RunningGameService(
    private val runningGames: RunningGames,
    private val controller: RunningGameController,
    private val enabled: () -> Boolean,
    private val clock: () -> Long,
    private val bootId: () -> String,
) {
    val runningState: StateFlow<List<RunningGame>> get() = runningGames.runningState

    suspend fun forget(id: ShortcutId) {
        runningGames.removeById(id.value)
    }

    /** Loads the recorded games, then forgets any the OS says are gone. */
    suspend fun load() {
        runningGames.load()
        forgetDead()
    }

    /** Drops every recorded game that is [Liveness.Dead]. */
    suspend fun forgetDead() {
        val dead = runningGames.runningState.value
            .filter { controller.checkLiveness(it) == Liveness.Dead }
        // Dead games are collected first and removed afterwards, so the list is not changed while
        // it is being read.
        dead.forEach { runningGames.removeById(it.gameId.value) }
    }

    suspend fun recordLaunch(gameId: String, title: String, packageName: String?) {
        // Without a package name there is nothing to check or bring forward later, so the launch
        // goes unrecorded.
        if (!enabled() || packageName.isNullOrBlank()) return
        runningGames.recordLaunch(
            RunningGame(
                gameId = ShortcutId.of(gameId),
                title = title,
                packageName = packageName,
                launchedAt = clock(),
                bootId = bootId(),
            )
        )
    }

    /**
     * When enabled, drops stale games and games the OS says are dead, then decides what tapping
     * [shortcutId] should do:
     * - proceed: feature off or nothing else running
     * - resume: this exact shortcut is already running
     * - ask: a different shortcut is running, so the user must choose resume/new/cancel
     */
    suspend fun plan(shortcutId: String): RunningLaunchPlan {
        if (enabled()) {
            prune()
        }
        val isEnabled = enabled()
        val others = runningGames.runningState.value.filter {
            // Only games that findAliveGame still returns count as running; the list is read after
            // prune, so it reflects what prune and forgetDead left.
            runningGames.findAliveGame(it.gameId.value) != null
        }
        // The prune and the filter above run before this check, yet a disabled feature always
        // yields Proceed whatever is recorded.
        if (!isEnabled) return RunningLaunchPlan.Proceed
        val sameGame = others.firstOrNull { it.gameId.value == shortcutId }
        // Resume takes priority over asking, even when other games are also running.
        if (sameGame != null) return RunningLaunchPlan.ResumeExisting(sameGame)
        if (others.isEmpty()) return RunningLaunchPlan.Proceed
        return RunningLaunchPlan.AskWhatToDo(others)
    }

    /** Re-brings a running game forward. A dead game is unrecorded and reported as [ResumeOutcome.StartAgain]. */
    suspend fun resume(shortcutId: String): ResumeOutcome {
        val game = runningGames.findAliveGame(shortcutId) ?: return ResumeOutcome.NotRunning
        if (controller.checkLiveness(game) == Liveness.Dead) {
            runningGames.removeById(shortcutId)
            return ResumeOutcome.StartAgain
        }
        return when (val result = controller.bringToFront(game)) {
            BringToFrontResult.Started -> ResumeOutcome.Resumed(game.packageName)
            BringToFrontResult.NoLaunchIntent -> {
                runningGames.removeById(shortcutId)
                ResumeOutcome.StartAgain
            }
            is BringToFrontResult.Failed -> {
                runningGames.removeById(shortcutId)
                ResumeOutcome.Failed(result.reason)
            }
        }
    }

    /** Asks a game to close and verifies it is gone before unrecording it. */
    suspend fun close(timeoutMillis: Long, shortcutId: String): CloseOutcome {
        val game = runningGames.findAliveGame(shortcutId)
            ?: return CloseOutcome.NotRunning
        when (val result = controller.close(game)) {
            CloseResult.Requested -> Unit
            is CloseResult.Refused ->
                return CloseOutcome.CouldNotClose(game.title, game.packageName, result.why.name)
            is CloseResult.Failed ->
                return CloseOutcome.CouldNotClose(game.title, game.packageName, result.reason)
        }
        if (!awaitGone(game, timeoutMillis)) {
            return CloseOutcome.CouldNotClose(game.title, game.packageName, "still running")
        }
        runningGames.removeById(shortcutId)
        return CloseOutcome.Closed
    }

    /**
     * Games close one after another, each waiting up to the 4,000 ms Alive cap; only failures are
     * returned, and an empty list means all closed or none were running.
     */
    suspend fun closeAll(shortcutIds: List<ShortcutId>): List<CloseOutcome.CouldNotClose> =
        shortcutIds
            .map { close(timeoutMillis = 2_000L, shortcutId = it.value) }
            .filterIsInstance<CloseOutcome.CouldNotClose>()

    /** Drops stale games (persisting if any went), then drops dead ones. */
    suspend fun prune() {
        val alive = runningGames.runningState.value.filter { runningGames.isFresh(it) }
        // Persists only when the stale filter removed something, so an unchanged list causes no
        // write.
        if (alive.size != runningGames.runningState.value.size) {
            runningGames.runningState.value = alive
            runningGames.persist()
        }
        forgetDead()
    }

    // Polls every 500 ms, asking the game to close again after each wait.
    private suspend fun awaitGone(game: RunningGame, timeoutMillis: Long): Boolean {
        var elapsed = 0L
        while (true) {
            when (controller.checkLiveness(game)) {
                Liveness.Dead -> return true
                // Unknown liveness counts as gone once timeoutMillis has passed, so a game whose
                // state can't be read never blocks for the full Alive limit.
                Liveness.Unknown -> if (elapsed >= timeoutMillis) return true
                // Alive is judged against the fixed 4,000 ms cap, not timeoutMillis: with
                // closeAll's 2,000 ms a live game is polled up to 8 more times before giving up.
                Liveness.Alive -> if (elapsed >= MAX_CLOSE_WAIT_MILLIS) return false
            }
            delay(500L)
            elapsed += 500L
            // The close request is resent after every wait, not just once, so one ignored request
            // doesn't decide the outcome.
            controller.close(game)
        }
    }

    private companion object {
        // Longest time to keep waiting on a game that still reports Alive.
        const val MAX_CLOSE_WAIT_MILLIS = 4_000L
    }
}
