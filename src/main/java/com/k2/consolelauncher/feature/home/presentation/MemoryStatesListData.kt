package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.ClTrace
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.FindInputs
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Builds the [FolderScreenState] from the combined inputs through
 * [FolderViewModel.buildFolderState], traced as `CL.folder.listData`.
 */
internal class MemoryStatesListData(
    private val viewModel: FolderViewModel,
    private val query: String,
) : suspend (
        ShortcutData?,
        List<ShortcutData>,
        FolderSettings,
        FindInputs,
        Set<ShortcutId>,
    ) -> FolderScreenState {
    override suspend operator fun invoke(
        p1: ShortcutData?,
        p2: List<ShortcutData>,
        p3: FolderSettings,
        p4: FindInputs,
        p5: Set<ShortcutId>,
    ): FolderScreenState {
        val cookie = ClTrace.begin("CL.folder.listData")
        // True when any of the shortcuts is already in the in-memory id set.
        val anyPresentFromLibrary =
            p2.any {
                // Each row id is wrapped as a ShortcutId for the set lookup; an empty shortcut
                // list always yields false.
                ShortcutId.of(it.entity.id) in p5
            }
        // The query is fixed at construction, so a changed query needs a new instance rather than
        // a new emission.
        try {
            return viewModel.buildFolderState(query, p1, p2, p3, p4, anyPresentFromLibrary)
        } finally {
            ClTrace.end(cookie, "CL.folder.listData")
        }
    }
}
