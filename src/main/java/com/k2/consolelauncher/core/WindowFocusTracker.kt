package com.k2.consolelauncher.core

import unnamed.Alignment
import unnamed.CounterState
import unnamed.SettingsFlow
import unnamed.SyncStates
import unnamed.UnaryCallback

/**
 * Starts with no window entries and focused set to false.
 */
class WindowFocusTracker {
    val focusStates: CounterState<MutableMap<String?, Boolean?>> = SyncStates.wrap<MutableMap<String?, Boolean?>>(Alignment.empty)
    val focusedState: CounterState<Boolean?> = SyncStates.wrap<Boolean?>(false as Boolean?)
    val focused: SettingsFlow<Boolean?> = SettingsFlow(this.focusedState)

    /**
     * transform may run several times if another thread updates the map between read and write, so
     * it must have no side effects. It should return a new map rather than change current.
     */
    fun updateFocusStates(transform: UnaryCallback<MutableMap<String?, Boolean?>>) {
        while (true) {
            val current: MutableMap<String?, Boolean?> = this.focusStates.value
            val next: MutableMap<String?, Boolean?> = transform.invoke(current)
            if (this.focusStates.compareAndSet(current, next)) {
                // Focused as long as any tracked window reports focus
                val values = next.values
                // An empty map gives false. Any null value throws here, so every entry must be
                // non-null.
                val focused: Boolean = values.any { it!! }
                this.focusedState.updateState(null, focused)
                return
            }
        }
    }

}
