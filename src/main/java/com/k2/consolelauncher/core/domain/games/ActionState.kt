package com.k2.consolelauncher.core.domain.games

/** One action's state for one surface. */
data class ActionState(
    val action: SourceAction,
    val enabled: Boolean,
    val recommended: Boolean = false,
    /** Optional note about the action. */
    val note: String? = null,
    /** The action needs the source's folder to be set. */
    val needsFolder: Boolean = false,
    /** An optional warning shown alongside the action. */
    val warning: String? = null,
)
