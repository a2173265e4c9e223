package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/**
 * The nested media panes of the settings pages: the catalog heading that opens each one and the
 * screens whose slots it lists (the same screens the heading's media settings were built for).
 */
enum class ScreenMediaPane(val page: SettingDef, val screens: Set<MediaScreen>) {
    Home(SettingsCatalog.HomeScreen.homeMediaSetting, setOf(MediaScreen.Home, MediaScreen.Backdrop, MediaScreen.Lounge)),
    Drawer(SettingsCatalog.Drawer.drawerMediaSetting, setOf(MediaScreen.Drawer)),
    Folders(SettingsCatalog.Folders.folderMediaSetting, setOf(MediaScreen.Folder)),
    Top(SettingsCatalog.TopScreen.mediaTopSetting, setOf(MediaScreen.Top)),
    Other(
        SettingsCatalog.Library.otherMediaSetting,
        setOf(MediaScreen.GameSheet, MediaScreen.GameStart, MediaScreen.RandomGame, MediaScreen.Widget, MediaScreen.Achievements),
    ),
}
