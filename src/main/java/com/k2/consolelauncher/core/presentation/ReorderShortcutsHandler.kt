/*
 * Takes a new shortcut order from the UI and launches ReorderShortcutsTask in the screen model
 * scope for the folder held in pendingFolderId.
 */
package com.k2.consolelauncher.core.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import kotlinx.coroutines.launch

internal class ReorderShortcutsHandler(
    private val model: FolderScreenModel,
) : (List<ShortcutId>) -> Unit {
    override fun invoke(
        p1: List<ShortcutId>,
    ) {
        submitReorder(p1)
    }

    private fun submitReorder(
        orderedIds: List<ShortcutId>,
    ) {
        // If no folder id has been recorded yet, the reorder is dropped and nothing is launched.
        val folderId = model.pendingFolderId ?: return
        model.screenModelScope.launch {
            ReorderShortcutsTask(model, folderId, orderedIds).invoke()
        }
    }
}
