/*
 * Holds the app drawer's sort orders, disabled drawer types, hidden-app and badge switches and
 * item view type as one immutable value.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.core.domain.AppDrawerType
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType

/**
 * As a data class it compares by value, so two instances with the same settings are equal.
 */
internal data class AppDrawerSettings(
    val drawerSortType: SortType,
    val folderSortType: SortType,
    val disabledDrawerTypes: List<AppDrawerType>,
    val showHiddenInDrawer: Boolean,
    val showShortcutAppBadge: Boolean,
    val drawerAppType: ShortcutViewType,
)
