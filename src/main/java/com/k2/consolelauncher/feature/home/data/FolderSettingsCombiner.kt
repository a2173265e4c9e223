/*
 * Copies fields from the home, library, appearance and artwork settings into one FolderSettings.
 * The folder view type also decides the media layout used to build the slot picks.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.feature.home.presentation.FolderSettings
import com.k2.consolelauncher.feature.home.presentation.FolderSlotPicks
import com.k2.consolelauncher.feature.home.presentation.toMediaLayout

/** Combines the home, library, appearance and artwork settings into [FolderSettings]. */
internal fun combineFolderSettings(
    homeSettings: HomeSettings,
    librarySettings: LibrarySettings,
    appearanceSettings: AppearanceSettings,
    artworkSettings: ArtworkSettings,
): FolderSettings {
    // The view type is read once and used twice, so the stored view type and the layout behind the
    // picks always agree.
    val viewType = homeSettings.folderViewType
    return FolderSettings(
        folderSortType = homeSettings.folderSortType,
        folderViewType = viewType,
        picks = FolderSlotPicks.create(
            settings = artworkSettings,
            layout = viewType.toMediaLayout()
        ),
        showHiddenInDrawer = librarySettings.showHiddenInDrawer,
        showShortcutAppBadge = appearanceSettings.showShortcutAppBadge,
        folderAppType = artworkSettings.folder.tileShape,
        hideBottomBar = homeSettings.folderHideBottomBar,
        hideTitleWithoutLogo = homeSettings.folderHideTitleWithoutLogo,
    )
}
