package com.k2.consolelauncher.feature.home.presentation

import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * FlowCollector that overwrites [FolderViewModel.screenState] with the live state and updates:
 *  - [FolderViewModel.fallbackId] to the key of the first list item.
 *  - [FolderViewModel.backgroundsEnabled] to true when the view type isn't grid
 *    or game backgrounds are on.
 *
 * Achievements are loaded once per folder or platform id, tracked by `loadedAchievementsId`.
 */
internal class ObserveFolderCollector(
    private val viewModel: FolderViewModel,
    private val shortcutId: String,
) : FlowCollector<FolderScreenState> {
    override suspend fun emit(value: FolderScreenState) {
        // Trackers are reset before the new state is published so loads tied to the old list don't
        // carry over.
        viewModel.achievementTracker.state.reset()
        viewModel.pendingLoads.reset()
        viewModel.screenState.value = value
        // An empty list sets the fallback id to null, which turns off details unless a focused id
        // exists.
        viewModel.fallbackId.value =
            value.listData.items
                .keyAt(0)
                ?.let { ShortcutId.of(it) }
        viewModel.backgroundsEnabled.value =
            value.viewType != FolderViewType.Grid || value.gameBackgrounds
        // The id is recorded before launching, so later emissions for the same folder never start
        // a second load.
        if (viewModel.loadedAchievementsId != shortcutId) {
            // Other folder kinds leave the id unrecorded, so a later emission can still start the
            // load if its entity qualifies.
            if (value.folderEntity is FolderEntity || value.folderEntity is PlatformEntity) {
                viewModel.loadedAchievementsId = shortcutId
                viewModel.viewModelScope.launch {
                    maybeLoadAchievements(viewModel, shortcutId)
                }
            }
        }
    }
}
