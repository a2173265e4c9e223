package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.settings.domain.SettingsCatalog

/** Shows the pane that belongs to [tab]. */
@Composable
fun ThemeCustomizationPane(tab: ThemeCustomizationTab) {
    // The when is exhaustive over the enum, so adding a tab fails to compile until it is given a
    // pane here.
    when (tab) {
        // Blank: MetaThemesPane() is declared nowhere yet.
        ThemeCustomizationTab.MetaThemes -> Unit
        ThemeCustomizationTab.Dock -> DockThemePane()
        ThemeCustomizationTab.Icons -> IconPackListPane()
        // Blank: StartupVideoPane() is declared nowhere yet.
        ThemeCustomizationTab.Startup -> Unit
        ThemeCustomizationTab.Wallpapers -> WallpaperPackListPane()
    }
}

/**
 * Maps a settings entry key to the tab that edits it, so the dialog can open on the right tab.
 * Returns null for any key with no customization tab.
 */
fun tabForKey(key: String): ThemeCustomizationTab? = when (key) {
    SettingsCatalog.ConsoleThemes.themePacks.key -> ThemeCustomizationTab.MetaThemes
    SettingsCatalog.HomeScreen.consoleThemesDock.key -> ThemeCustomizationTab.Dock
    SettingsCatalog.ConsoleThemes.iconsSetting.key -> ThemeCustomizationTab.Icons
    SettingsCatalog.ConsoleThemes.startupSetting.key -> ThemeCustomizationTab.Startup
    SettingsCatalog.ConsoleThemes.wallpapersSetting.key -> ThemeCustomizationTab.Wallpapers
    else -> null
}
