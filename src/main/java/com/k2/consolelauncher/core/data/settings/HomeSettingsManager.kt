package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.SortType

/**
 * Writes single home settings through the home settings gateway; each call is one update of the
 * stored home settings.
 */
class HomeSettingsManager(
    val settingsGateway: HomeSettingsGateway
) {
    fun setTheme(theme: HomeThemes) {
        settingsGateway.updateHome { it.copy(currentHomeTheme = theme) }
    }

    fun setFolderViewType(viewType: FolderViewType) {
        settingsGateway.updateHome { it.copy(folderViewType = viewType) }
    }

    /** The list replaces the stored dock buttons wholesale; order and duplicates are kept as given. */
    fun setDockButtons(dockButtons: List<DockId>) {
        settingsGateway.updateHome { it.copy(dockButtons = dockButtons) }
    }

    /** Adds [button] to the end of the dock, or takes it out when it is there. */
    fun toggleDockButton(button: DockId) {
        settingsGateway.updateHome {
            it.copy(dockButtons = if (button in it.dockButtons) it.dockButtons - button else it.dockButtons + button)
        }
    }

    /** The app drawer's sort order. */
    fun setSortType(type: SortType) {
        settingsGateway.updateHome { it.copy(drawerSortType = type) }
    }

    /** A folder's sort order. */
    fun setFolderSortType(type: SortType) {
        settingsGateway.updateHome { it.copy(folderSortType = type) }
    }

    /** Switches a drawer page on or off: [type] leaves the disabled list if it is there, else joins it. */
    fun setDrawerType(type: AppDrawerType) {
        settingsGateway.updateHome {
            it.copy(
                disabledDrawerTypes =
                    if (type in it.disabledDrawerTypes) it.disabledDrawerTypes - type else it.disabledDrawerTypes + type,
            )
        }
    }

    /** The home canvas order: the shortcuts shown on home, as given. */
    fun updateOrder(ids: List<ShortcutId>) {
        settingsGateway.updateHome { it.copy(homeShortcuts = ids.toList()) }
    }
}
