package com.k2.consolelauncher.core.domain

import java.util.concurrent.CancellationException

/**
 * One-shot latch: runs [onRelease] at most once, when [decide] is told not to
 * apply or the apply fails.
 */
class MusicRelease(private val onRelease: () -> Unit) {
    // Set once [onRelease] has run.
    @Volatile private var released = false

    suspend fun decide(shouldApply: Boolean, apply: suspend () -> Boolean) {
        // Cancellation is rethrown so the coroutine still stops; any other exception counts as not
        // applied.
        val applied = shouldApply &&
            try { apply() } catch (ce: CancellationException) { throw ce } catch (_: Exception) { false }
        // A successful apply leaves the latch open so that [release] can still be called later.
        if (!shouldApply || !applied) release()
    }

    /**
     * Synchronized so that concurrent callers cannot both see released as false.
     */
    @Synchronized
    fun release() {
        if (released) return
        released = true
        onRelease()
    }
}
