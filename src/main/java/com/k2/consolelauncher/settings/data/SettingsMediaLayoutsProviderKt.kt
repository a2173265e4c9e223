package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaLayouts
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.resolveTheme

/**
 * Derives the media layouts: the screen from the theme that [resolveTheme] picks, the
 * shortcut layout from the artwork drawer's view type (Text gives List, anything else
 * Grid) and the folder layout from the home folder view type.
 */
fun computeMediaLayouts(
    homeSettings: HomeSettings,
    artworkSettings: ArtworkSettings,
    windowed: Boolean,
    displayCount: Int,
    loungeAvailable: Boolean = true,
): MediaLayouts {
    // The theme depends on the window state and display count as well as the settings, so the same
    // settings can give different screens.
    val theme = resolveTheme(
        settings = homeSettings,
        portrait = windowed,
        devices = displayCount,
        loungeAllowed = loungeAvailable,
    )
    // Every theme other than Backdrop and Lounge, including any added later, shows the Home
    // screen.
    val screen = when (theme) {
        HomeThemes.Backdrop -> MediaScreen.Backdrop
        HomeThemes.Lounge -> MediaScreen.Lounge
        else -> MediaScreen.Home
    }
    // Only the Text view type gives a list; every other drawer view type is shown as a grid.
    val shortcut =
        if (artworkSettings.drawer.tileShape == ShortcutViewType.Text) MediaLayout.List else MediaLayout.Grid
    // Exhaustive over FolderViewType with no else, so adding a value breaks compilation until it
    // is mapped here.
    val folder = when (homeSettings.folderViewType) {
        FolderViewType.List -> MediaLayout.List
        FolderViewType.Row -> MediaLayout.Row
        FolderViewType.Grid -> MediaLayout.Grid
    }
    return MediaLayouts(home = screen, drawer = shortcut, folder = folder)
}
