/*
 * Stores display profiles keyed by screen configuration, plus per-key app launch displays, inside
 * the gateway's settings. A profile is matched by exact equality with the set of active stable
 * display ids. saveProfile and refreshProfileModels only replace an existing profile and never add
 * one. Every write goes through an updateSettings transform that finds the profile again in the
 * current value.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.DisplayRole
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.model.displayFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplaySettingsManager(
    val settingsGateway: DisplaySettingsGateway
) {
    
    /**
     * Supplies the role passed to displayFor; it is read on each refresh and stays Secondary until
     * replaced.
     */
    var roleProvider: () -> DisplayRole = { DisplayRole.Secondary }

    /**
     * Set equality ignores order; if several profiles share a configuration, the first is
     * returned.
     */
    fun findProfile(activeScreens: Set<StableDisplayId>): DisplayProfile? {
        return settingsGateway.display.value.displayProfiles
            .find { it.screenConfiguration == activeScreens }
    }

    fun saveProfile(
        activeScreens: Set<StableDisplayId>,
        displays: Map<StableDisplayId, DisplayContent>,
        launchMode: DisplayLaunchMode
    ): Boolean {
        // This snapshot only decides whether to proceed; the transform below looks the profile up
        // again in the value it receives.
        val profiles = settingsGateway.display.value.displayProfiles.toMutableList()
        val index = profiles.indexOfFirst { it.screenConfiguration == activeScreens }
        
        if (index == -1) return false // Profile not found for this configuration

        val saved = DisplayProfile(
            screenConfiguration = activeScreens,
            displayContent = displays,
            launchMode = launchMode,
            followsHome = false // Explicitly disable followsHome when saving custom layout
        )
        
        // The list is taken from the value passed to the transform, so a concurrent change to other
        // profiles is kept.
        settingsGateway.updateSettings { current ->
            val updated = current.displayProfiles.toMutableList()
            val idx = updated.indexOfFirst { it.screenConfiguration == activeScreens }
            if (idx != -1) updated[idx] = saved
            current.copy(displayProfiles = updated)
        }
        return true
    }
    
    fun refreshProfileModels(activeScreens: Set<StableDisplayId>): Boolean {
        val profile = findProfile(activeScreens) ?: return false
        // A saved custom layout has followsHome set to false, so later refreshes leave it
        // untouched.
        if (!profile.followsHome) return false
        
        val role = roleProvider()
        val newDisplayMap = displayFor(activeScreens, role)
        // No write happens when displayFor gives an empty map or the content is unchanged. A true
        // result means an update was passed to the gateway.
        if (newDisplayMap.isEmpty() || newDisplayMap == profile.displayContent) return false
        
        settingsGateway.updateSettings { current ->
            val profiles = current.displayProfiles.toMutableList()
            val idx = profiles.indexOfFirst { it.screenConfiguration == activeScreens }
            if (idx != -1) {
                profiles[idx] = profiles[idx].copy(displayContent = newDisplayMap)
            }
            current.copy(displayProfiles = profiles)
        }
        return true
    }

    /** The launch display stored under [key], on every settings change; null while none is set. */
    fun appLaunchDisplayFlow(key: String): Flow<StableDisplayId?> = AppLaunchDisplayFlow(settingsGateway.display, key)

    /** Stores [displayId] as the launch display under [key]; a later one replaces it. */
    fun setDisplayId(key: String, displayId: StableDisplayId) {
        // Map plus replaces any earlier entry under the same key.
        settingsGateway.updateSettings { it.copy(appLaunchDisplays = it.appLaunchDisplays + (key to displayId)) }
    }

    // Emits the launch display stored under one key for each settings value
    private class AppLaunchDisplayFlow(
        private val upstream: Flow<DisplaySettings>,
        private val key: String
    ) : Flow<StableDisplayId?> {
        /**
         * One value is emitted per upstream settings value, including repeats of the same id.
         * Collection lasts as long as the upstream flow, which for a StateFlow never completes.
         */
        override suspend fun collect(collector: FlowCollector<StableDisplayId?>) {
            upstream.collect(AppLaunchDisplayCollector(collector, key))
        }
    }

    private class AppLaunchDisplayCollector(
        private val downstream: FlowCollector<StableDisplayId?>,
        private val key: String
    ) : FlowCollector<DisplaySettings> {
        /**
         * A key with no entry emits null.
         */
        override suspend fun emit(value: DisplaySettings) {
            downstream.emit(value.appLaunchDisplays[key])
        }
    }
}
