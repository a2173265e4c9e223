package com.k2.consolelauncher.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Load-then-write controller for one cached value.
 *
 * - [flow] starts with the initial value, so readers see something before any load finishes.
 * - While a load started by [startLoad] is pending, [update] changes the visible value at once
 *   and queues the transform instead of saving. When a load finishes, the queued transforms are
 *   replayed on the loaded value; once no load is pending any more, the queue is cleared and the
 *   result is saved.
 * - Otherwise [update] saves its result right away.
 *
 * Loads and saves run one after another on [scope].
 */
internal class SettingsSlot<T : Any>(
    initial: T,
    private val scope: CoroutineScope,
    private val load: suspend () -> T,
    private val save: suspend (T) -> Unit,
) {
    val state: MutableStateFlow<T> = MutableStateFlow(initial)
    val flow: StateFlow<T> = state.asStateFlow()

    private val lock: Any = Any()
    private var pendingCount: Int = 0
    private val queuedUpdates: ArrayList<(T) -> T> = ArrayList()
    private var lastJob: Job? = null

    /** Called when a load failed: drops the queue once no load is pending. */
    private fun abortLoad() {
        synchronized(lock) {
            if (--pendingCount == 0) queuedUpdates.clear()
        }
    }

    /** Applies the loaded value plus queued updates; returns the value to save, or null. */
    private fun finishLoad(result: T): T? = synchronized(lock) {
        var value = result
        --pendingCount
        // Queued transforms are replayed in the order they were queued, on top of the loaded
        // value, so edits made during the load are not lost.
        for (action in queuedUpdates) value = action(value)
        state.value = value
        // Only the last pending load saves; an earlier one leaves the queue intact so the next
        // load can replay it too. With two loads pending, the first one returns null and only the
        // second one saves.
        if (pendingCount == 0 && queuedUpdates.isNotEmpty()) {
            queuedUpdates.clear()
            value
        } else {
            null
        }
    }

    /** Runs [block] after the previously enqueued job has completed. */
    private fun enqueueIo(block: suspend () -> Unit): Job {
        val previous = lastJob
        // Each job joins the job launched before it, so loads and saves run strictly in launch
        // order.
        return scope.launch {
            previous?.join()
            // lastJob is assigned while the caller holds the lock, so the chain is not forked by
            // two concurrent callers.
            block()
        }.also { lastJob = it }
    }

    /**
     * Loads the value; updates made meanwhile are queued and replayed on the load result.
     */
    fun startLoad(): Job = synchronized(lock) {
        // Counted before the job is launched, so an update arriving before the loader runs is
        // queued rather than saved.
        pendingCount++
        enqueueIo {
            var loaded = false
            try {
                val result = load()
                // Set only after load() returns. A failure inside finishLoad or save therefore
                // does not call abortLoad, because the count was already decremented.
                loaded = true
                val toSave = finishLoad(result)
                if (toSave != null) save(toSave)
            } finally {
                // A failed or cancelled load still decrements the count, so later updates are not
                // queued forever.
                if (!loaded) abortLoad()
            }
        }
    }

    fun update(transform: (T) -> T) {
        synchronized(lock) {
            // The transform runs under the lock against the visible value; it must be side-effect
            // free, since it may run again on a loaded value.
            val updated = transform(state.value)
            state.value = updated
            if (pendingCount > 0) {
                queuedUpdates += transform
            } else {
                enqueueIo {
                    save(updated)
                }
            }
        }
    }
}
