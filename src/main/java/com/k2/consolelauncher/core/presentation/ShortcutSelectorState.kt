package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

/**
 * Selection is kept as a set, so duplicate shortcut ids collapse into one entry.
 */
data class ShortcutSelectorState(
    val selectedIds: Set<ShortcutId>  = emptySet(),
    /** Display name of the folder being edited */
    val folderDisplayName: String? = null
)
