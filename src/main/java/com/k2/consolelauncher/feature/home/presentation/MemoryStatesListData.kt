/*
 * Checks whether any listed shortcut's id is in the given id set, then passes that flag, the query
 * fixed at construction and the other inputs to the view model's folder-state builder. The trace
 * section is opened before the id scan, and the builder call closes it.
 */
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
    /**
     * Matches a five-argument suspend function type, so an instance can be used wherever such a
     * function value is expected.
     */
    override suspend operator fun invoke(
        folderData: ShortcutData?,
        shortcuts: List<ShortcutData>,
        settings: FolderSettings,
        inputs: FindInputs,
        scrapingIds: Set<ShortcutId>,
    ): FolderScreenState {
        val cookie = ClTrace.begin("CL.folder.listData")
        // True when any of the shortcuts is already in the in-memory id set.
        val anyPresentFromLibrary =
            shortcuts.any {
                // Each entity id is wrapped with ShortcutId.of before the set lookup; an empty
                // shortcut list gives false.
                ShortcutId.of(it.entity.id) in scrapingIds
            }
        try {
            return viewModel.buildFolderState(query, folderData, shortcuts, settings, inputs, anyPresentFromLibrary)
        } finally {
            // Runs whether the builder returns or throws, ending the section with the cookie that
            // begin returned.
            ClTrace.end(cookie, "CL.folder.listData")
        }
    }
}
