/*
 * Keeps a map of window focus states and derives one focused flag from it, updated only through
 * updateFocusStates.
 */
package com.k2.consolelauncher.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WindowFocusTracker {
    val focusStates: MutableStateFlow<MutableMap<String?, Boolean?>> = MutableStateFlow<MutableMap<String?, Boolean?>>(mutableMapOf())
    val focusedState: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(false as Boolean?)
    val focused: StateFlow<Boolean?> = this.focusedState.asStateFlow()

    /**
     * Lock-free update: if another thread swaps the map between read and compareAndSet, the loop
     * rereads and runs transform again, so transform may run several times.
     */
    fun updateFocusStates(transform: (MutableMap<String?, Boolean?>) -> MutableMap<String?, Boolean?>) {
        while (true) {
            val current: MutableMap<String?, Boolean?> = this.focusStates.value
            val next: MutableMap<String?, Boolean?> = transform.invoke(current)
            if (this.focusStates.compareAndSet(current, next)) {
                // Focused as long as any tracked window reports focus
                val values = next.values
                val focused: Boolean = values.any { it!! }
                // An empty map gives false.
                this.focusedState.value = focused
                return
            }
        }
    }

}
