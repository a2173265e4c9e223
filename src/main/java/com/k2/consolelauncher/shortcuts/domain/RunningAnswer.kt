package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * User's answer when a game is launched while other instances are running.
 */
sealed interface RunningAnswer {
    /** Play this game after closing the listed instances. */
    data class CloseAndPlay(val close: List<ShortcutId>) : RunningAnswer
    /**
     * Launch this game while leaving the running instances open.
     */
    data object KeepBoth : RunningAnswer
}
