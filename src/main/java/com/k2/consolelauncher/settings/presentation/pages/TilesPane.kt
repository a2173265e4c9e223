package com.k2.consolelauncher.settings.presentation.pages

import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.settings.domain.ScreenTileRows
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/** A screen's "Tiles" sub-sheet: the row that opens it, its screen and its tile rows. */
enum class TilesPane(val destination: SettingDef, val screen: ArtScreen, val tileRows: ScreenTileRows) {
    Home(SettingsCatalog.HomeScreen.homeTiles, ArtScreen.Home, SettingsCatalog.HomeScreen.homeTileRows),
    Folder(SettingsCatalog.Folders.foldersTiles, ArtScreen.Folder, SettingsCatalog.Folders.folderTileRows),
}
