/*
 * Turns a folder-toggle callback into a coroutine: each call launches folderToggleRoutine on
 * scope, which adds the surface's shortcut to the given folder or removes it, depending on
 * isMember.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.smart.SmartFolderEditor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the smart-folder membership change for a toggled folder.
 */
internal class FolderToggleCallback(
    private val scope: CoroutineScope,
    private val smartFolderEditor: SmartFolderEditor,
    private val state: ShortcutViewState
) : Function2<ShortcutId, Boolean, Unit> {
    override fun invoke(shortcutId: ShortcutId, isMember: Boolean) {
        // The incoming id names the folder; the member is always state.id.
        val folderNodeId = shortcutId.value
        scope.launch {
            folderToggleRoutine(isMember, smartFolderEditor, folderNodeId, state)
        }
    }
}
