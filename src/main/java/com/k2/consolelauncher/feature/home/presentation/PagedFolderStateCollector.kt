/*
 * Emits one folder screen state per page of browse data, each built by model.pagedFolderState.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inputs and tile state stay fixed per instance; flatMapLatest builds a new collector whenever the
 * combined inputs change.
 */
internal class PagedFolderStateCollector(
    private val collector: FlowCollector<FolderScreenState>,
    private val model: FolderViewModel,
    private val folderId: String,
    private val inputs: PagedFolderInputs,
    private val state: ShortcutViewState?
) : suspend (BrowseListData) -> Unit {
    override suspend fun invoke(data: BrowseListData) {
        collector.emit(model.pagedFolderState(folderId, inputs, data, state))
    }
}
