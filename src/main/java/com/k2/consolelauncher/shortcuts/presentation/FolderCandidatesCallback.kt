package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Folder toggle callback: launches the selector gateway's store of the folder's new child list. */
internal class FolderCandidatesCallback(
    private val scope: CoroutineScope,
    private val gateway: ShortcutSelectorGateway,
) : (ShortcutId, List<ShortcutId>) -> Unit {
    override operator fun invoke(folderId: ShortcutId, candidates: List<ShortcutId>) {
        // Fire-and-forget: invoke returns at once and the update runs in scope, so a cancelled
        // scope drops it and two quick toggles may finish in either order.
        scope.launch { gateway.selectShortcuts(folderId.value, ArrayList(candidates)) }
    }
}
