package com.k2.consolelauncher.core.presentation.pause

/** The result of a Back press: [Moved] to a new state, or [Exit] from the surface. */
sealed interface PauseNavResult {
    /**
     * Carries the next state; the caller decides how to apply it.
     */
    data class Moved(val state: PauseNavState) : PauseNavResult
    /**
     * The caller should close the Pause surface.
     */
    data object Exit : PauseNavResult
}
