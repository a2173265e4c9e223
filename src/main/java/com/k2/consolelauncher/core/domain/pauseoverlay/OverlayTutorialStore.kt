package com.k2.consolelauncher.core.domain.pauseoverlay

/** Persistencia del tutorial: completado o no. */
interface OverlayTutorialStore {
    /**
     * Tells whether the tutorial was completed, and records that it was.
     */
    val isCompleted: Boolean
    fun markCompleted()
}
