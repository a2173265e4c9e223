/*
 * Closes, brings forward and checks liveness of a launched game without root, turning every call
 * into PackageActions into a result value instead of letting runtime exceptions escape.
 * trackedGames is read afresh on each close, so the guard judges against the current sessions.
 */
package com.k2.consolelauncher.core.domain.running

/**
 * Chiude davvero un gioco solo quando [PackageActions.isCloseSupported] lo consente.
 * Altrimenti dice chiaramente che Android non lo consente.
 */
class NoRootRunningGameController(
    private val actions: PackageActions,
    private val guard: RunningGameGuard,
    private val trackedGames: () -> Collection<RunningGame>,
) : RunningGameController {

    override fun close(game: RunningGame): CloseResult {
        // The guard runs before the platform check, so a protected or untracked package reports
        // its own refusal even where closing is unsupported.
        val blocked = guard.refusalFor(game.gameId, game.packageName, trackedGames())
        if (blocked != null) return CloseResult.Refused(blocked)
        if (!actions.isCloseSupported()) return CloseResult.Refused(CloseRefusal.AndroidLimit)

        return try {
            actions.forceStop(game.packageName)
            CloseResult.Requested
        } catch (e: SecurityException) {
            CloseResult.Failed(e.message ?: "not allowed")
        } catch (e: RuntimeException) {
            CloseResult.Failed(e.message ?: "failed")
        }
    }

    override fun bringToFront(game: RunningGame): BringToFrontResult {
        val packageName = game.packageName
        val target = try {
            actions.findRunningActivity(game.launchedAt, packageName)
        } catch (e: RuntimeException) {
            null
        }
        // Short-circuit: without a found activity, moveTaskToFront is never called.
        val moved = target != null && try {
            actions.moveTaskToFront(packageName, target)
        } catch (e: RuntimeException) {
            false
        }

        return if (moved) {
            BringToFrontResult.Started
        } else {
            try {
                // Fallback reports Started when only a launch intent exists, without moving any
                // task.
                if (actions.hasLaunchIntent(packageName)) BringToFrontResult.Started
                else BringToFrontResult.NoLaunchIntent
            } catch (e: SecurityException) {
                BringToFrontResult.Failed(e.message ?: "not allowed")
            } catch (e: RuntimeException) {
                BringToFrontResult.Failed(e.message ?: "failed")
            }
        }
    }

    override fun checkLiveness(game: RunningGame): Liveness =
        try {
            when (actions.isStillRunning(game.launchedAt + 15_000L, game.packageName)) {
                true -> Liveness.Dead
                false -> Liveness.Alive
                null -> Liveness.Unknown
            }
        } catch (e: RuntimeException) {
            Liveness.Unknown
        }
}
