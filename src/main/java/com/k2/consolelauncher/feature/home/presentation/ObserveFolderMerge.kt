package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress

/**
 * Merges achievement progress into the folder state. A paged list takes the whole map;
 * otherwise each row's [AchievementProgress] is looked up by the row's
 * `metadata.retroAchievementId` and copied in only when it changed.
 */
internal class ObserveFolderMerge(
    private val viewModel: FolderViewModel,
) : suspend (FolderScreenState, Map<Long, AchievementProgress>) -> FolderScreenState {
    override suspend operator fun invoke(
        screenState: FolderScreenState,
        progressById: Map<Long, AchievementProgress>,
    ): FolderScreenState {
        val list = screenState.listData
        val paged = list.paged
        val states = list.viewStates
        // Paged lists receive the whole map through their own state holder, and the screen state
        // is returned unchanged.
        if (paged != null) {
            paged.achievements.value = progressById
            return screenState
        }
        // Nothing to merge when either side is empty, so the same state instance is returned.
        if (progressById.isEmpty() || states.isEmpty()) return screenState
        val merged =
            states.mapIndexed { idx, state ->
                val metadata = list.shortcutDataList.getOrNull(idx)?.metadata
                // Rows whose metadata isn't RetroMetadata or whose id isn't numeric get null
                // progress, clearing any earlier value.
                val retroId = (metadata as? RetroMetadata)?.retroAchievementId?.toLongOrNull()
                val progress = retroId?.let { progressById[it] }
                // Progress with a total of zero counts as none, so rows without achievements show
                // nothing.
                val achievements = progress?.takeIf { it.total > 0 }
                // Reusing the unchanged row keeps equality checks cheap for unchanged rows
                // downstream.
                if (achievements == state.achievements) {
                    state
                } else {
                    state.copy(achievements = achievements)
                }
            }
        return screenState.copy(listData = list.copy(viewStates = merged))
    }
}
