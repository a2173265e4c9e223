package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * El juego en primer plano reporta su estado de pausa.
 */
interface InGamePauseTrigger {
    /** true si el juego en primer plano está pausado. */
    fun isPaused(): Boolean
}
