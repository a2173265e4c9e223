package com.k2.consolelauncher

import java.util.concurrent.atomic.AtomicBoolean

/** Process-wide splash state, shared through [instance]. */
class SplashGate {

    /**
     * Flipped at most once per process; compareAndSet(false, true) lets exactly one caller win the
     * right to start.
     */
    val started = AtomicBoolean(false)

    @Volatile
    var ready: Boolean = false

    companion object {
        val instance = SplashGate()
    }
}
