package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScrapeMetadataBatcher(
    private val store: ShortcutMetadataStore,
    private val scope: CoroutineScope,
    windowMs: Long = 1000L,
) {
    @Volatile var windowMs: Long = windowMs

    private val defaultWindowMs = windowMs

    /** Widens (or narrows) the batching window, e.g. while a large scrape pass runs. */
    fun applyWindow(ms: Long) {
        windowMs = ms
    }

    /** Restores the window the batcher was built with. */
    fun resetWindow() {
        windowMs = defaultWindowMs
    }

    private val lock = Any()
    private var pending = LinkedHashMap<ShortcutId, (ShortcutMetadata) -> ShortcutMetadata>()
    private var pendingCallbacks = LinkedHashMap<ShortcutId, () -> Unit>()
    private var flushJob: Job? = null

    private val mutex = Mutex()

    fun stage(tx: (ShortcutMetadata) -> ShortcutMetadata, id: ShortcutId, onWritten: (() -> Unit)? = null) {
        synchronized(lock) {
            val prev = pending[id]
            // Later transactions wrap earlier ones, so the earlier one sees the user first;
            // staging A then B for one id writes A then B.
            pending[id] = if (prev == null) tx else ({ u -> tx(prev(u)) })
            // Runs once the batch holding this stage is written; a later callback for the id replaces it.
            if (onWritten != null) pendingCallbacks[id] = onWritten
            // At most one timer runs per window; stages within the window share it.
            if (flushJob == null) {
                flushJob = scope.launch {
                    delay(windowMs)
                    try {
                        flush()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        // A failed flush has already put its batch back into the queue.
                    }
                }
            }
        }
    }

    suspend fun awaitWritten() {
        // The job is read under the lock, then joined outside it so stage is never blocked.
        synchronized(lock) { flushJob }?.join()
        // Taking the mutex waits out a flush that is already running.
        mutex.withLock { }
    }

    suspend fun flush() {
        mutex.withLock {
            val snap: LinkedHashMap<ShortcutId, (ShortcutMetadata) -> ShortcutMetadata>
            val cbSnap: LinkedHashMap<ShortcutId, () -> Unit>
            synchronized(lock) {
                // Cleared under the lock so a stage after this point schedules its own flush.
                flushJob = null
                snap = pending
                cbSnap = pendingCallbacks
                pending = LinkedHashMap()
                pendingCallbacks = LinkedHashMap()
            }
            // An empty window writes nothing and runs no callbacks.
            if (snap.isEmpty() && cbSnap.isEmpty()) return
            if (snap.isNotEmpty()) {
                try {
                    store.updateAll(snap)
                } catch (t: Throwable) {
                    // Restore the failed batch and compose anything staged meanwhile on top of it.
                    synchronized(lock) {
                        val newer = pending
                        pending = snap
                        // Newer transactions wrap the restored ones so staging order is kept
                        // across the retry.
                        for ((id, tx) in newer) {
                            val existing = pending[id]
                            pending[id] = if (existing == null) tx else ({ u -> tx(existing(u)) })
                        }
                        val newerCb = pendingCallbacks
                        pendingCallbacks = cbSnap
                        cbSnap.putAll(newerCb)
                    }
                    // Rethrown so the caller sees the failure; the batch waits for the next flush.
                    throw t
                }
            }
            // Callbacks run only after the batch has been written.
            for (cb in cbSnap.values) cb()
        }
    }

    suspend fun cancelAndFlush() {
        // The timer is cleared before cancel so a late stage starts a fresh timer instead of
        // reusing the cancelled one.
        val j = synchronized(lock) { flushJob.also { flushJob = null } }
        j?.cancel()
        flush()
    }
}
