package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.LaunchSource

/**
 * Snapshot of one game start; started and resume default to not yet launched and nothing to
 * resume.
 */
data class GameStartState(

    /** The game being started, if any. */
    val game: ShortcutEntity?,

    /** The display title. */
    val title: String,

    /** Where the launch came from. */
    val source: LaunchSource,

    /** Which stage the start is on. */
    val phase: GameStartPhase,

    val reduced: Boolean,

    val started: Boolean = false,

    val resume: ResumeFrame? = null,
)
