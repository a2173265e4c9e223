package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Folder toggle callback: launches the edit service's update of the folder's candidate list. */
internal class FolderCandidatesCallback(
    private val scope: CoroutineScope,
    private val service: ShortcutEditService,
) : (ShortcutId, List<ShortcutId>) -> Unit {
    override operator fun invoke(folderId: ShortcutId, candidates: List<ShortcutId>) {
        // Fire-and-forget: invoke returns at once and the update runs in scope, so a cancelled
        // scope drops it and two quick toggles may finish in either order.
        scope.launch { service.updateCandidates(folderId.value, candidates) }
    }
}
