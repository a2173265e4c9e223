package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.MediaLayout
import com.k2.consolelauncher.core.model.MediaScreen
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType

/**
 * Aggregated folder-side preferences, handed down to the UI as a single value.
 */
data class FolderSettings(
    val folderSortType: SortType,
    val folderViewType: FolderViewType,
    /** Per-slot media picks. See [FolderSlotPicks]. */
    val picks: FolderSlotPicks = FolderSlotPicks(),
    val showHiddenInDrawer: Boolean,
    val showShortcutAppBadge: Boolean,
    val folderAppType: ShortcutViewType,
    val hideBottomBar: Boolean = false,
    val hideTitleWithoutLogo: Boolean = false
)

/** Returns the id of the Folder slot in [layout] whose last dot-separated segment equals [value],
 *  or null when the layout has no such slot. */
fun findSlotValue(layout: MediaLayout, value: String): String? =
    MediaSlots.get(MediaScreen.Folder, layout)
        .find { it.id.value.substringAfterLast('.') == value }
        ?.id?.value

/** The [MediaLayout] a folder view type is drawn with. */
fun FolderViewType.toMediaLayout(): MediaLayout = when (this) {
    // The when has no else branch, so adding a FolderViewType value fails compilation here until
    // it is given a layout.
    FolderViewType.Grid -> MediaLayout.Grid
    // Each view type maps to its own layout, so switching view type changes which Folder slots
    // exist and which picks are read.
    FolderViewType.List -> MediaLayout.List
    FolderViewType.Row  -> MediaLayout.Row
}
