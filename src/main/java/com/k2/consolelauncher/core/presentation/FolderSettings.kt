/*
 * Groups a folder's display settings (sort order, view type, hidden-item and badge visibility,
 * shortcut view type) into one immutable value.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.settings.data.FolderViewType
import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewType

/**
 * No field has a default, so every setting must be supplied.
 */
data class FolderSettings(
    val folderSortType: SortType,
    val folderViewType: FolderViewType,
    val showHiddenInDrawer: Boolean,
    val showShortcutAppBadge: Boolean,
    val folderAppType: ShortcutViewType
)
