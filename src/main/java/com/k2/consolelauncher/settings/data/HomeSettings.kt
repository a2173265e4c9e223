/*
 * Groups home screen, drawer and folder preferences into one serializable value, covering theme,
 * three sort orders, folder layout, dock and shortcut lists, disabled drawer types and two
 * toggles.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.domain.AppDrawerType
import com.k2.consolelauncher.core.domain.dock.DockId
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input missing any field, with
 * dock buttons then coming from DockButton.defaultButtons().
 */
@Serializable
data class HomeSettings(
    val currentHomeTheme: HomeThemes = HomeThemes.Default,
    val homeSortType: SortType = SortType.Default,
    val drawerSortType: SortType = SortType.Alphabetical,
    val folderSortType: SortType = SortType.Default,
    val folderViewType: FolderViewType = FolderViewType.Grid,
    val dockButtons: List<DockId> = DockButton.defaultButtons(),
    val homeShortcuts: List<ShortcutId> = emptyList(),
    val disabledDrawerTypes: List<AppDrawerType> = emptyList(),
    val immersiveSidebarTransparent: Boolean = false,
    val showRandomPickButton: Boolean = false,
)
