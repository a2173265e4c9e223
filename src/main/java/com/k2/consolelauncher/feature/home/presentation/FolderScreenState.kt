/*
 * Holds everything the folder screen renders: the folder's identity and title, the browse list,
 * view and artwork preferences, the find sheet, the sort choice, and the visibility flags.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/**
 * Defaults describe a screen still loading: listData is Loading, no folder is set, and the preview
 * pick is Default, which toPreviewKind treats as video with screenshot fallbacks.
 */
data class FolderScreenState(
    val folderId: String? = null,
    val folderEntity: ShortcutEntity? = null,
    val folderTitle: String = "",
    val folderIcon: ShortcutViewState? = null,
    val listData: BrowseListData = BrowseListData.Loading,
    val isFiltering: Boolean = false,
    val reorderable: Boolean = false,
    val canAdd: Boolean = false,
    val viewType: FolderViewType = FolderViewType.Grid,
    val gameBackgrounds: Boolean = true,
    val preview: SlotPick = SlotPick.Default,
    val listThumbnails: Boolean = true,
    val tileArtChosen: Boolean = false,
    val gettingArt: Boolean = false,
    val find: FindSheetState = FindSheetState(),
    val sortType: SortType = SortType.Default,
    val notFound: Boolean = false,
    val hideBottomBar: Boolean = false,
    val hideTitleWithoutLogo: Boolean = false,
)
