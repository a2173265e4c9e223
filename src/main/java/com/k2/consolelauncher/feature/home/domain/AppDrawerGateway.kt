package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.data.SpecialAppsFlow
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import unnamed.AppListFlow
import kotlinx.coroutines.flow.Flow
import unnamed.SortStateFlow

/**
 * Extends BrowsePageSource, so an implementation that doesn't page inherits isPaged false and a
 * throwing queryPaged.
 */
interface AppDrawerGateway : BrowsePageSource {
    fun observeAppList(): AppListFlow

    fun observeSpecialApps(): SpecialAppsFlow

    /**
     * The result is untyped and may be null.
     */
    suspend fun toViewState(
        shortcut: ShortcutData,
        viewType: ShortcutViewType,
        enabled: Boolean,
        sortType: SortType,
        screen: TileSlotScreen,
    ): Any?

    fun setSortType(sortType: SortType)

    fun observeSortState(): SortStateFlow

    fun setDrawerType(type: AppDrawerType)

    fun setCompactMode(enabled: Boolean)

    fun getSettings(): Flow

    fun observeHidden(hiddenKeys: Set<String>): Flow

    /**
     * Each flag toggles one filter independently of the others.
     */
    fun observeFilters(
        showHidden: Boolean,
        showRestorable: Boolean,
        showPinned: Boolean,
        showPwa: Boolean,
        showRecents: Boolean,
        showStickers: Boolean,
    ): Flow
}
