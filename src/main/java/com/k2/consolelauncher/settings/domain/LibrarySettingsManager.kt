/*
 * Replaces the whole list of game directory URIs, publishing the new library state to libraryFlow
 * at once and persisting it in the background.
 */
package com.k2.consolelauncher.settings.domain

import kotlinx.coroutines.launch

class LibrarySettingsManager(
    private val settingsRepository: SettingsRepository
) {

    fun setLibraryItems(items: ArrayList<String>) {
        val current = settingsRepository.libraryFlow.value
        val updated = current.copy(gameDirectoryUris = items)
        settingsRepository.libraryFlow.value = updated
        settingsRepository.scope.launch {
            settingsRepository.persistLibrary(updated)
        }
    }
}
