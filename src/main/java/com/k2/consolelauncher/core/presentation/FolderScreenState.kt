/*
 * Holds everything a folder screen shows as one immutable value: folder identity and title,
 * focused shortcut, list contents, filter and dialog flags, sort order, and whether the folder was
 * found.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/**
 * Every field has a default, so FolderScreenState() is an empty, unfiltered screen with no dialogs
 * open; later states are built with copy().
 */
data class FolderScreenState(
    val folderId: ShortcutId? = null,
    val folderEntity: ShortcutEntity? = null,
    val folderTitle: String = "",
    val shortcutViewState: ShortcutViewState? = null,
    val focusedShortcutData: ShortcutData? = null,
    val listData: FolderListData = FolderListData(emptyList(), emptyList()),
    val selectableIds: List<ShortcutId> = emptyList(),
    val isFiltering: Boolean = false,
    val filterQuery: String = "",
    val showFilterMenu: Boolean = false,
    val showAddDialog: Boolean = false,
    val sortType: SortType = SortType.Default,
    val notFound: Boolean = false,
)
