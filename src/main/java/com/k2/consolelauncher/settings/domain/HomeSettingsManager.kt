/*
 * Updates single fields of the home settings. Each setter copies the current home state with one
 * field replaced and writes it to homeFlow so observers see it at once. It then launches
 * persistHome on the repository scope.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.settings.data.DockButton
import com.k2.consolelauncher.settings.data.FolderViewType
import com.k2.consolelauncher.settings.data.HomeThemes
import kotlinx.coroutines.launch

class HomeSettingsManager(
    private val settingsRepository: SettingsRepository
) {
    fun setTheme(theme: HomeThemes) {
        val current = settingsRepository.homeFlow.value
        val updated = current.copy(currentHomeTheme = theme)
        settingsRepository.homeFlow.value = updated
        // Persistence is launched, not awaited, so the method returns before the write finishes
        // and a failure there never reaches the caller.
        settingsRepository.scope.launch {
            settingsRepository.persistHome(updated)
        }
    }

    fun setFolderViewType(viewType: FolderViewType) {
        val current = settingsRepository.homeFlow.value
        val updated = current.copy(folderViewType = viewType)
        settingsRepository.homeFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistHome(updated)
        }
    }

    fun setDockButtons(dockButtons: List<DockButton>) {
        val current = settingsRepository.homeFlow.value
        val updated = current.copy(dockButtons = dockButtons)
        settingsRepository.homeFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistHome(updated)
        }
    }
}
