/*
 * Keeps one started activity per display id and publishes the set of those ids as a StateFlow,
 * updating it on each start and stop.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StartedDisplayTracker {

    /**
     * One started entry per display id; the flow exposes the display ids.
     */
    private val startedByDisplay = mutableMapOf<Int, String>()

    private val state = MutableStateFlow<Set<Int>>(emptySet())

    val flow: StateFlow<Set<Int>> = state.asStateFlow()

    fun onStarted(activity: android.app.Activity, displayId: Int) {
        // A later start on the same display replaces the earlier entry.
        startedByDisplay[displayId] = activity.toString()
        state.value = startedByDisplay.keys.toSet()
    }

    fun onStopped(activity: android.app.Activity) {
        // Removes the first entry matching the activity's string, so its display drops out of the
        // published set.
        startedByDisplay.values.remove(activity.toString())
        state.value = startedByDisplay.keys.toSet()
    }
}
