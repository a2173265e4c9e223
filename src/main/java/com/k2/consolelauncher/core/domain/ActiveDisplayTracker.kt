package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.model.displayFor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Collections

class ActiveDisplayTracker(
    private val displaySettingsManager: DisplaySettingsManager,
) {
    // ── Display state model ───────────────────────────────────────────────────

    /** Registration count per display; a display is dropped from [displayStates] when it reaches zero. */
    private val displayRefCounts = mutableMapOf<StableDisplayId, Int>()

    /** Per-display activity state keyed by [StableDisplayId]. */
    private val displayStates = MutableStateFlow<Map<StableDisplayId, DisplayActivityState>>(emptyMap())
    /**
     * Published read-only so callers can observe changes but only this tracker can mutate state.
     */
    val displayStatesFlow = displayStates.asStateFlow()

    /** All active display IDs (the keys of [displayStates]). */
    private val activeDisplayIds = MutableStateFlow<Set<StableDisplayId>>(emptySet())
    val activeDisplayIdsFlow = activeDisplayIds.asStateFlow()

    /** The state of the main display, or null if not active. */
    private val mainDisplayState = MutableStateFlow<DisplayActivityState?>(null)
    val mainDisplayStateFlow = mainDisplayState.asStateFlow()

    // Display rotation state
    private val rotationMap = MutableStateFlow<Map<StableDisplayId, StableDisplayId>>(emptyMap())
    val rotationMapFlow = rotationMap.asStateFlow()

    /**
     * Rotation offset, always in 0 until the active count. Zero means no rotation.
     */
    private var rotationIndex = 0

    private val screenLayoutState = MutableStateFlow(ScreenLayout())
    val screenLayoutFlow = screenLayoutState.asStateFlow()

    fun rotateDisplays() {
        // Coerced to at least 1 so the modulo never divides by zero when no display is active.
        val activeCount = activeDisplayIds.value.size.coerceAtLeast(1)
        rotationIndex = (rotationIndex + 1) % activeCount
        updateRotationMap()
    }

    /**
     * Called when active display IDs change.
     * If a profile already exists for the new set, it is refreshed; otherwise a new
     * profile with the default content for the current role is written.
     * The screen layout is rebuilt afterwards in either case.
     */
    fun updateDisplayProfile(activeDisplayIds: Set<StableDisplayId>) {
        if (activeDisplayIds.isNotEmpty()) {
            // Profiles are looked up by the exact set of active IDs, so each distinct combination
            // gets its own profile.
            val existing = displaySettingsManager.findProfile(activeDisplayIds)

            if (existing != null) {
                // Profile already exists on this set; refresh it.
                displaySettingsManager.refreshProfileModels(activeDisplayIds)
            } else {
                // New set: create a profile for it
                val role = displaySettingsManager.roleProvider()
                val newProfile = DisplayProfile(
                    screenConfiguration = activeDisplayIds,
                    displayContent = displayFor(activeDisplayIds, role),
                    followsHome = true,
                )
                // Writes only for a previously unseen set, so existing profiles keep the user's
                // content.
                displaySettingsManager.settingsGateway.updateSettings { it.copy(displayProfiles = it.displayProfiles + newProfile) }
            }
        }
        // Runs even for an empty set so the main display state is cleared.
        this.updateScreenLayout() // Sync screenLayoutState with the current profile
    }

    fun getActiveProfile(): DisplayProfile? {
        val ids = displayStates.value.keys
        if (ids.isEmpty()) return null
        return displaySettingsManager.findProfile(ids)
    }

    /**
     * True if any active display components are in the Paused state.
     */
    fun hasPausedDisplay(): Boolean = displayStates.value.values.any { it == DisplayActivityState.Paused }

    /**
     * Rebuild [screenLayoutState] for the current state of displays and rotation_map
     */
    fun updateScreenLayout() {
        val displays = displayStates.value
        val currentRotationMap = rotationMap.value
        val profile = displaySettingsManager.findProfile(displays.keys)

        val mainDisplayId =
            displays.keys.find { id -> resolveDisplayContent(id, displays.keys, currentRotationMap, profile) == DisplayContent.MainScreen }
        val mainState = mainDisplayId?.let { id -> displays[id] }
        mainDisplayState.value = mainState
        val displayContent = ScreenLayout(currentRotationMap, mainDisplayState.value)
        screenLayoutState.value = displayContent
    }

    /**
     * Register a display with the component tracking system
     */
    fun addDisplay(id: StableDisplayId, state: DisplayActivityState) {
        // Counts registrations so the same display can be added more than once and stays active
        // until every registration is removed.
        val refCount = this.displayRefCounts[id] ?: 0
        this.displayRefCounts[id] = refCount + 1

        // Add the display to our active displays
        val updatedDisplays = this.displayStates.value.let { currentDisplays ->
            if (currentDisplays.isEmpty()) {
                // Uses an immutable single-entry map for the first display. Later additions copy
                // the map into a new one, so the published value is never mutated in place.
                Collections.singletonMap(id, state)
            } else {
                currentDisplays.toMutableMap()
                    .also { it[id] = state }
            }
        }
        // Update the display states & profile
        setDisplayStates(updatedDisplays)
        // removeDisplay does not refresh the profile, only the states and rotation.
        updateDisplayProfile(updatedDisplays.keys)
    }

    /**
     * Unregister a display; it is removed once its last registration is gone
     */
    fun removeDisplay(id: StableDisplayId) {
        val refCount = this.displayRefCounts[id] ?: 0
        // An unknown id (count 0) is also handled here, so removing an unregistered display is
        // harmless.
        if (refCount <= 1) {
            this.displayRefCounts.remove(id)
        } else {
            this.displayRefCounts[id] = refCount - 1
        }

        val updatedDisplays = if (!this.displayRefCounts.contains(id)) {
            this.displayStates.value - id
        } else {
            this.displayStates.value
        }
        setDisplayStates(updatedDisplays)
    }

    private fun updateRotationMap() {
        val activeDisplays = activeDisplayIds.value
        // An index of 0, or at most one display, means identity, which is stored as an empty map.
        if (rotationIndex == 0 || activeDisplays.size <= 1) {
            rotationMap.value = emptyMap()
            updateScreenLayout()
            return
        }

        val typeOrder = compareBy<StableDisplayId> { it.type.ordinal }
        val stableTypeOrder = typeOrder.thenBy { it.stableKey }
        // Sorting by type, then stableKey, gives a deterministic order, so the same set always
        // rotates the same way.
        val rotatedDisplays = activeDisplays.sortedWith(stableTypeOrder)

        val count = rotatedDisplays.size
        val stubRotationMap = rotatedDisplays.mapIndexed { index, id ->
            val nextIndex = (index + rotationIndex).mod(count)
            val nextStableId = rotatedDisplays[nextIndex]
            id to nextStableId
        }

        rotationMap.value = stubRotationMap.toMap()
        updateScreenLayout()
    }

    fun setDisplayStates(displayMap: Map<StableDisplayId, DisplayActivityState>) {
        displayStates.value = displayMap
        activeDisplayIds.value = displayStates.value.keys
        // The rotation must be rebuilt after the states change. That rebuild also refreshes the
        // screen layout.
        updateRotationMap()
    }
}
