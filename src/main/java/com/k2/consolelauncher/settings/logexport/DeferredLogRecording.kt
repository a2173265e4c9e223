package com.k2.consolelauncher.settings.logexport

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Starts the log recorder once, on the first activity start: waits up to [timeoutMs] for [loaded],
 * then hands [recorder] to [startThread]. If [loaded] does not finish in time the coroutine is
 * cancelled and the recorder is not started for this launch.
 */
internal class DeferredLogRecording(
    private val loaded: suspend () -> String?,
    private val scope: CoroutineScope,
    private val startThread: (() -> Unit) -> Unit,
    private val recorder: () -> Unit,
    private val timeoutMs: Long = 8_000L
) {
    /**
     * Set on the first call and never reset, so the recorder starts at most once per instance.
     */
    private val started = AtomicBoolean(false)

    /** Asynchronous, never blocks the calling thread; only the first call has an effect. */
    fun onFirstStart() {
        if (!started.compareAndSet(false, true)) return
        // If loaded throws or times out, the coroutine ends before startThread, so the recorder
        // never starts.
        scope.launch {
            // The returned value is ignored; only completion within timeoutMs matters.
            withTimeout(timeoutMs) { loaded() }
            startThread { recorder() }
        }
    }
}
