package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.BluetoothState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * **Thread-safety:** [state] is a plain [AtomicReference] with no internal locking. It holds a
 * single value, so no lock is needed.
 */
class BluetoothStateCache(
    initial: BluetoothState,
    val read: () -> BluetoothState,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val onChange: () -> Unit,
) {
    /**
     * Updates go through getAndSet, so the swap of old for new value is a single atomic step even
     * when several refreshes run at once.
     */
    val state = AtomicReference(initial)

    /** Reads the state again on [dispatcher]; [onChange] runs only when it differs from the cached one. */
    fun refresh() {
        scope.launch(dispatcher) {
            val next = read()
            if (state.getAndSet(next) != next) onChange()
        }
    }
}
