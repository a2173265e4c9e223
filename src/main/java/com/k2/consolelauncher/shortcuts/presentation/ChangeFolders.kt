package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/** The folder choices for [shortcutId], ordered by title ignoring case. */
internal fun folderToggleItems(
    shortcutId: ShortcutId,
    folders: List<FolderChoice>,
    onToggle: (ShortcutId, Boolean) -> Unit = { _, _ -> },
): List<FolderChoice> = folders.sortedBy { it.title.lowercase() }
