package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway

class LibrarySettingsManager(
    val settingsGateway: LibrarySettingsGateway,
    val artworkGateway: ArtworkSettingsGateway
) {
    /**
     * Replaces the whole library item list with the one given, so an empty list clears it.
     */
    fun saveLibraryItems(items: List<LibraryItem>) {
        settingsGateway.saveSettings {
            copy(
                libraryItems = items,
            )
        }
    }
}
