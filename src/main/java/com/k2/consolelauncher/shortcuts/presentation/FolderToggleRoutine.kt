package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor

/**
 * Adds the shortcut to, or removes it from, the given smart folder.
 */
internal suspend fun folderToggleRoutine(
    isMember: Boolean,
    smartFolderEditor: SmartFolderEditor,
    folderNodeId: String,
    state: ShortcutViewState
) {
    val target = state.id
    // Both branches edit the same folder; isMember picks adding or removing this shortcut id.
    if (isMember) smartFolderEditor.edit(folderNodeId) { it.withMember(target) }
    else smartFolderEditor.edit(folderNodeId) { it.withoutMember(target) }
}
