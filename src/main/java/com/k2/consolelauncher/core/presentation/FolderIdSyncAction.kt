/*
 * Keeps the model's folder observation in step with the screen's folder id. On a change it records
 * the new id, clears lastAchievementsFolderId and cancels the previous job. It then launches
 * ObserveFolderTask in the screen model scope.
 */
package com.k2.consolelauncher.core.presentation

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class FolderIdSyncAction(
    private val model: FolderScreenModel,
    private val screen: FolderScreen,
) {
    fun invoke() {
        val targetFolderId = screen.folderId
        // Observation restarts only when the folder id changes.
        if (model.pendingFolderId == targetFolderId) return
        model.pendingFolderId = targetFolderId
        model.lastAchievementsFolderId = null
        // The previous folder's task is asked to stop before the new one starts.
        model.achievementsJob?.cancel()
        model.achievementsJob = model.screenModelScope.launch {
            ObserveFolderTask(model, targetFolderId).invoke()
        }
    }
}
