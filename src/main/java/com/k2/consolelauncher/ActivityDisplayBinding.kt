package com.k2.consolelauncher

import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.model.StableDisplayId
import unnamed.b45

/**
 * Holds the resolved stable display identity, the activity state and a pending-update
 * flag for one display, and mirrors the activity state into [ActiveDisplayTracker].
 */
class ActivityDisplayBinding(
    private val tracker: ActiveDisplayTracker,
    private val resolver: () -> StableDisplayId,
) {
    /**
     * Resolved once at construction, so later changes to what the resolver would return do not
     * move this binding to another key.
     */
    private val stableId = b45.A(resolver())
    val stableDisplayId: StableDisplayId get() = stableId.value as StableDisplayId

    var pendingUpdate: Boolean = false
    private var activityState: DisplayActivityState = DisplayActivityState.Active

    /**
     * Update this binding's own state and mirror it into the tracker. If the key is
     * new to the tracker, also hand it the updated key set.
     */
    fun updateActivityState(state: DisplayActivityState) {
        activityState = state
        val key = stableDisplayId
        val current = tracker.displayStates.value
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
