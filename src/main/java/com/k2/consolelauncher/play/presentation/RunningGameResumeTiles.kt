package com.k2.consolelauncher.play.presentation

import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGame
import com.k2.consolelauncher.core.domain.running.RunningGameService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The resume tiles over the games the launcher keeps running ([RunningGameService]): one tile per
 * recorded game, newest launch first. Resuming brings the game back to the front; closing asks it
 * to close and reports a game that stays open as a failure carrying its title.
 */
class RunningGameResumeTiles(
    private val running: RunningGameService,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : ResumeTiles {

    override val tiles: Flow<List<ResumeTileUi>> = running.runningState.map(::toTiles).distinctUntilChanged()

    override val changes: Flow<Unit> = tiles.map { }

    override fun current(): List<ResumeTileUi> = toTiles(running.runningState.value)

    override fun resume(packageName: String) {
        scope.launch { running.resume(packageName) }
    }

    override suspend fun close(packageName: String): Result<Unit> =
        when (val outcome = running.close(CLOSE_TIMEOUT_MILLIS, packageName)) {
            is CloseOutcome.CouldNotClose -> Result.failure(IllegalStateException(outcome.title))
            else -> Result.success(Unit)
        }

    private fun toTiles(games: List<RunningGame>): List<ResumeTileUi> =
        games.sortedByDescending { it.launchedAt }.map { game ->
            ResumeTileUi(game.gameId.value, game.title, null, "", game.launchedAt)
        }

    private companion object {
        /** The wait closeAll gives each game. */
        const val CLOSE_TIMEOUT_MILLIS = 2_000L
    }
}
