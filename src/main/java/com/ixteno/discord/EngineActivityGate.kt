package com.ixteno.discord

/**
 * Holds back a single block of work until [markReady] is called.
 *
 * A block passed to [whenReady] runs at once if the gate is already ready; otherwise it
 * replaces any earlier pending block and runs when [markReady] is called.
 */
class EngineActivityGate {

    private val lock = Object()
    private var pending: (() -> Unit)? = null
    private var ready = false

    val isReady: Boolean get() = synchronized(lock) { ready }

    fun whenReady(block: () -> Unit) {
        val run: Boolean
        synchronized(lock) {
            run = ready
            // A later call replaces the earlier pending block, which then never runs.
            if (!run) pending = block
        }
        // The block runs outside the lock, so it may call back into this gate without deadlocking.
        if (run) block()
    }

    fun markReady() {
        val toRun: (() -> Unit)?
        synchronized(lock) {
            ready = true
            toRun = pending
            pending = null
        }
        // Only the block pending at the moment of readiness runs, and only once.
        toRun?.invoke()
    }

    /** Drops a pending block without running it. */
    fun cancelPending() = synchronized(lock) { pending = null }

    companion object {
        val shared: EngineActivityGate = EngineActivityGate()
    }
}
