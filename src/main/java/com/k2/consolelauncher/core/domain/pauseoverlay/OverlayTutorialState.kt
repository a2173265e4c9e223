package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * Estado del tutorial del overlay.
 */
sealed interface OverlayTutorialState {
    /** Tutorial completado. */
    data object Confirmed : OverlayTutorialState

    /** Esperando los gestos de [TutorialTrigger]. */
    data class Waiting(val triggers: List<TutorialTrigger>) : OverlayTutorialState

    /** Sin tutorial en curso. */
    data object Hidden : OverlayTutorialState
}
