/*
 * Reloads the installed players for the platform held in screen state each time the platform
 * repository's players version changes. drop(1) skips the first value, so only later changes start
 * a reload. If no platform is in state yet, the change is ignored. Each reload cancels the
 * previous players job, so only the newest load writes its result.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.drop

internal class SetShortcutIdCoroutine(
    private val model: ShortcutRetroSettingsScreenModel
) {
    suspend operator fun invoke() {
        // Skip the current value and reload the players on every later change
        model.platformRepository.playersVersion.drop(1).collect {
            val platformEntity = model.getScreenState().platformEntity
            if (platformEntity != null) {
                // The id is read before launching, so the fetch targets the platform that was in
                // state when the version changed.
                val platformId = platformEntity.id
                model.playersJob?.cancel()
                model.playersJob = model.screenModelScope.launch {
                    model.setScreenState(model.getScreenState().copy(playersLoaded = false))
                    val players = withContext(Dispatchers.IO) {
                        model.platformRepository.ensureLoaded()
                        model.platformRepository.playerSource.getPlayers(platformId, model.context, true)
                    }
                    model.setScreenState(model.getScreenState().copy(
                        installedPlayers = players,
                        playersLoaded = true
                    ))
                }
            }
        }
    }
}
