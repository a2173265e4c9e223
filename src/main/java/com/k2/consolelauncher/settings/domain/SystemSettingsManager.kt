/*
 * Writes fixed values into the system settings, each time publishing the new state to systemFlow
 * immediately and persisting it asynchronously on the repository scope.
 */
package com.k2.consolelauncher.settings.domain

import kotlinx.coroutines.launch

class SystemSettingsManager(
    private val settingsRepository: SettingsRepository
) {

    fun resetSystemSettings() {
        val current = settingsRepository.systemFlow.value
        // Only delayMusicForStartupVideo is reset; other fields, such as homeShortcutsInitialized,
        // keep their values.
        val updated = current.copy(
            delayMusicForStartupVideo = false
        )
        settingsRepository.systemFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistSystem(updated)
        }
    }

    fun updateSystemSettings() {
        val current = settingsRepository.systemFlow.value
        // Takes no input; the sole change is orientation cleared to null.
        val updated = current.copy(
            orientation = null
        )
        settingsRepository.systemFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistSystem(updated)
        }
    }
}
