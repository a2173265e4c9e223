package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.FlowCollector

/**
 * On every emitted id set, refreshes the current paged list (if any) without
 * emitting previews.
 */
internal class ObserveFolderBuiltCollector(
    private val viewModel: FolderViewModel,
) : FlowCollector<Set<ShortcutId>?> {
    override suspend fun emit(value: Set<ShortcutId>?) {
        // With no paged list this does nothing; emitted id sets are then ignored.
        viewModel.currentState().listData.paged?.refresh(value, false)
    }
}
