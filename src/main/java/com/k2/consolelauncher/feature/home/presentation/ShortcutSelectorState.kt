package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * State holder for the shortcut (or folder shortcut) composer.
 *
 * Holds the live selection (source of truth for the shared composer) plus the
 * resolved display name of the folder being edited (null when home mode).
 * Diffing the selection against the persisted baseline happens only at Done.
 */
data class ShortcutSelectorState(
    val selectedIds: Set<ShortcutId> = emptySet(),
    val folderDisplayName: String? = null,
)
