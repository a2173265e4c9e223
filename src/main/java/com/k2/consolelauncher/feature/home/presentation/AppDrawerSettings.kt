package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType

/**
 * The app drawer's sorting, disabled drawer types, hidden-app and badge visibility, and the view
 * type used for drawer apps.
 */
data class AppDrawerSettings(
    val drawerSortType: SortType,
    val folderSortType: SortType,
    val disabledDrawerTypes: List<AppDrawerType>,
    val showHiddenInDrawer: Boolean,
    val showShortcutAppBadge: Boolean,
    val drawerAppType: ShortcutViewType,
)
