package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.components.ToggleItem

/**
 * One toggle per folder choice, ordered by title ignoring case, on while [shortcutId] is among the
 * folder's members. A smart folder's toggle goes to [onSmartToggle] (folder id, wanted membership);
 * a plain folder's goes to [onFolderChange] with its member list after the change.
 */
internal fun folderToggleItems(
    folders: List<FolderChoice>,
    shortcutId: String,
    onSmartToggle: (ShortcutId, Boolean) -> Unit,
    onFolderChange: (ShortcutId, List<ShortcutId>) -> Unit,
): List<ToggleItem> = folders.sortedBy { it.title.lowercase() }.map { folder ->
    val id = ShortcutId.of(shortcutId)
    val member = id in folder.childIds
    ToggleItem(folder.title, member, {
        if (folder.smart) {
            onSmartToggle(ShortcutId.of(folder.id), !member)
        } else {
            onFolderChange(ShortcutId.of(folder.id), if (member) folder.childIds - id else folder.childIds + id)
        }
    })
}
