package com.k2.consolelauncher

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.model.StableDisplayId
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the resolved stable display identity, the activity state and a pending-update
 * flag for one display, and mirrors the activity state into [ActiveDisplayTracker].
 */
class ActivityDisplayBinding(
    val tracker: ActiveDisplayTracker,
    val resolver: () -> StableDisplayId,
) {
    /**
     * Resolved once at construction, so later changes to what the resolver would return do not
     * move this binding to another key.
     */
    val stableId = MutableStateFlow(resolver())
    val stableDisplayId: StableDisplayId get() = stableId.value

    var pendingUpdate: Boolean = false
    var activityState: DisplayActivityState = DisplayActivityState.Active

    /**
     * Update this binding's own state and mirror it into the tracker. If the key is
     * new to the tracker, also hand it the updated key set.
     */
    fun updateActivityState(state: DisplayActivityState) {
        activityState = state
        val key = stableDisplayId
        val current = tracker.displayStatesFlow.value
        val next: MutableMap<StableDisplayId, DisplayActivityState> = when {
            // An empty tracker map gets a single-entry map; any other case copies into a
            // LinkedHashMap so existing keys keep their order and the new key goes last.
            current.isEmpty() -> java.util.Collections.singletonMap(key, state)
            else -> LinkedHashMap(current).also { it[key] = state }
        }
        tracker.setDisplayStates(next)
        // The profile is refreshed only when the key was absent before; state changes on a known
        // key just replace the map.
        if (key !in current) tracker.updateDisplayProfile(next.keys)
    }
}
