package com.k2.consolelauncher.core.domain.pauseoverlay

/**
 * Arma un temporizador de retención que invoca [onTimeout]. Devuelve la función que lo cancela.
 */
interface HoldTimer {
    /**
     * Each call arms its own timer and returns the function that cancels it.
     */
    fun startHold(onTimeout: () -> Unit): () -> Unit
}
