package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseGame

/**
 * What the Overview shows as its lead. [Game] offers save, load and quit actions for a game,
 * [LaunchedGame] covers a game this launcher started, and [Suspended] lists suspended games to
 * resume.
 */
sealed interface PauseLead {

    /** A game with save, load, quit and optional rewind and fast-forward actions. */
    data class Game(
        val game: PauseGameState,
        val saves: List<PauseSaveSummary>,
        /** Set while an action is in flight. */
        val busy: Boolean,
        val onResume: () -> Unit,
        val onSave: () -> Unit,
        val onLoad: () -> Unit,
        val onQuit: () -> Unit,
        val onHome: () -> Unit = {},
        /** Null when rewind is unavailable. */
        val onRewind: (() -> Unit)? = null,
        /** Null when fast-forward is unavailable. */
        val onFastForward: (() -> Unit)? = null,
        /** A rewind is in progress. */
        val rewindActive: Boolean = false,
        /** Fast-forward is engaged. */
        val fastActive: Boolean = false,
        val fastSpeed: Int = 200,
    ) : PauseLead

    /** A game this launcher started. */
    data class LaunchedGame(
        val game: PauseGame?,
        val title: String,
        val onGoHome: () -> Unit,
        val onClose: () -> Unit,
        val app: PauseAppIdentity? = null,
        val onManual: (() -> Unit)? = null,
    ) : PauseLead

    /** Suspended games that can be resumed. */
    data class Suspended(
        val games: List<SuspendedGameTile>,
        val onResumeGame: (SuspendedGameTile) -> Unit,
    ) : PauseLead
}
