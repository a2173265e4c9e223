package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.domain.running.CloseOutcome
import com.k2.consolelauncher.core.domain.running.RunningGameService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Closes a game from over an app: the launcher goes home first, then after [homeSettleMillis]
 * the game is closed through [RunningGameService]. A [CloseOutcome.CouldNotClose] is reported
 * via [onCouldNotClose]; any other outcome reports nothing.
 */
class OverAppGameCloser(
    private val running: RunningGameService,
    private val scope: CoroutineScope,
    /** Brings the launcher on top. */
    private val goHome: () -> Unit,
    /** Called only when the game could not be closed. */
    private val onCouldNotClose: (CloseOutcome.CouldNotClose) -> Unit = {},
    /** Wait after going home before the game is closed. */
    private val homeSettleMillis: Long = 400L,
) {
    // A null game still sends the launcher home; nothing is then closed or reported.
    fun close(active: LaunchedGame?) {
        // Going home runs before the null check, so the launcher comes on top even with no tracked
        // game.
        goHome()                          // launcher on top first
        if (active == null) return
        // The close runs in a coroutine of scope, so this method returns right after going home.
        scope.launch {
            delay(homeSettleMillis)

            // The service gets 6000 ms to close the game, counted after the 400 ms settle wait by
            // default.
            val outcome = running.close(CLOSE_TIMEOUT_MILLIS, active.shortcutId)
            if (outcome is CloseOutcome.CouldNotClose) onCouldNotClose(outcome)
        }
    }

    companion object {
        /**
         * Upper bound in milliseconds handed to RunningGameService.close for each request.
         */
        private const val CLOSE_TIMEOUT_MILLIS = 6000L
    }
}
