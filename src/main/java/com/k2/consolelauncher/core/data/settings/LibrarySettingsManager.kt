package com.k2.consolelauncher.core.data.settings

import android.net.Uri
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.model.ContentUri
import com.k2.consolelauncher.core.model.RegionPrioritySettings

class LibrarySettingsManager(
    val settingsGateway: LibrarySettingsGateway,
    val artworkGateway: ArtworkSettingsGateway
) {
    /**
     * Replaces the whole library item list with the one given, so an empty list clears it.
     */
    fun saveLibraryItems(items: List<Uri>) {
        settingsGateway.updateLibrary {
            it.copy(
                gameDirectoryUris = items.map { uri -> ContentUri.of(uri.toString()) },
            )
        }
    }

    /** Whether the app drawer lists hidden shortcuts. */
    fun setShowShortcuts(show: Boolean) {
        settingsGateway.updateLibrary { it.copy(showHiddenInDrawer = show) }
    }

    /** Whether scraped titles replace the file names of games. */
    fun setUpdateTitlesFromScraper(update: Boolean) {
        settingsGateway.updateLibrary { it.copy(updateTitlesFromScraper = update) }
    }

    /** Whether game titles are shown simplified in lists. */
    fun setSimplifyGameTitlesInLists(simplify: Boolean) {
        settingsGateway.updateLibrary { it.copy(simplifyGameTitles = simplify) }
    }

    /** The order in which regions are preferred for art and names. */
    fun setRegionPriority(priority: RegionPrioritySettings) {
        settingsGateway.updateLibrary { it.copy(regionPriority = priority) }
    }
}
