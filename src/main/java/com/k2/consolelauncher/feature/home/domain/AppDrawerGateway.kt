/*
 * Declares the app drawer's data source. It offers flows of the app list, special apps, sort
 * counts, settings, hidden shortcuts and filtered shortcuts, plus setters for sort type, drawer
 * type and compact mode. As a BrowsePageSource it is unpaged by default. Its page fetches return
 * empty lists and queryPaged throws unless an implementation overrides them.
 */
package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.presentation.AppDrawerSettings
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.Flow

interface AppDrawerGateway : BrowsePageSource {
    fun observeAppList(): Flow<Int>

    fun observeSpecialApps(): Flow<DrawerKeyAction>

    /**
     * Builds the view state for one shortcut from its data, view type, enabled flag, sort type and
     * screen.
     */
    suspend fun toViewState(
        shortcut: ShortcutData,
        viewType: ShortcutViewType,
        enabled: Boolean,
        sortType: SortType,
        screen: TileSlotScreen,
    ): ShortcutViewState

    fun setSortType(sortType: SortType)

    fun observeSortState(): Flow<DrawerSectionCounts>

    fun setDrawerType(type: AppDrawerType)

    fun setCompactMode(enabled: Boolean)

    fun getSettings(): Flow<AppDrawerSettings>

    fun observeHidden(hiddenKeys: Set<ShortcutId>): Flow<List<ShortcutData>>

    fun observeFilters(
        showHidden: Boolean,
        includeApps: Boolean,
        includePinnedShortcuts: Boolean,
        includeFolders: Boolean,
        includePlatforms: Boolean,
        includeRetroGames: Boolean,
    ): Flow<List<ShortcutId>>
}
