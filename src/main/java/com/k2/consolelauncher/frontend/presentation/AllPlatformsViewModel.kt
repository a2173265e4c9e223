/*
 * Collects the gateway's flows into one AllPlatformsState for the Platforms screen and passes user
 * actions back to the gateway. Three collectors started in init each write their own fields of the
 * shared state: platformCount, gameCount with the refreshed gameCounts, and the platform list with
 * addablePlatforms, emulators and missingPlayers. The two follow-up jobs cancel their predecessor,
 * so later emissions win. Actions launch gateway calls and return at once.
 */
package com.k2.consolelauncher.frontend.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel owning business logic for the Platforms screen.
 * Exposes state via [state].
 */
class AllPlatformsViewModel(
    private val gateway: PlatformsGateway,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Every writer goes through update, which applies its copy atomically, so collectors changing
     * different fields do not lose each other's writes.
     */
    private val mutableState = kotlinx.coroutines.flow.MutableStateFlow(AllPlatformsState())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch { gateway.platformsFlow.collect { count -> mutableState.update { state -> state.copy(platformCount = count) } } }
        viewModelScope.launch {
            // The job handle lives inside this collector's coroutine, so cancelling it only
            // reaches refreshes started by this collection of gameCount.
            var refreshJob: Job? = null
            gateway.gameCount.collect { count ->
                mutableState.update { state -> state.copy(gameCount = count) }
                // The new gameCount is published first, then each emission starts its own refresh
                // on ioDispatcher, cancelling any refresh still in flight from an earlier emission.
                refreshJob?.cancel()
                refreshJob = viewModelScope.launch {
                    val result = withContext(ioDispatcher) {
                        gateway.refreshPlatforms()
                    }
                    mutableState.update { state -> state.copy(gameCounts = result) }
                }
            }
        }

        viewModelScope.launch {
            var overridesJob: Job? = null
            gateway.updatesFlow.collect { update ->
                val platforms = update.mapNotNull { it.entity as? PlatformEntity }
                    .mapNotNull { it.shortName?.let { PlatformShortName.of(it) } }

                // The sorted list, addable platforms and emulator map are built from the same
                // update in one copy, so they always describe the same emission.
                mutableState.update { state ->
                    state.copy(
                        platforms = update.sortedBy { (it.entity as PlatformEntity).shortName?.let { PlatformShortName.of(it) } },
                        addablePlatforms = gateway.filterPlatforms(platforms),
                        emulators = update.mapNotNull { shortcut ->
                            (shortcut.entity as? PlatformEntity)?.let { entity ->
                                val emulatorId = gateway.resolveUrl(entity.shortName, (shortcut.metadata as? PlatformMetadata)?.preferredPlayer)
                                    ?: return@let null
                                // Non-platform shortcuts and ones whose player resolves to null
                                // are left out; for a repeated id, toMap keeps the last pair.
                                ShortcutId.of(shortcut.entity.id) to emulatorId
                            }
                        }.toMap(),
                    )
                }

                // fetchPlatforms runs on the main scope before saveOverrides moves to
                // ioDispatcher, using the short names collected above; an older run still in
                // flight is cancelled so its missing players cannot overwrite the newer ones.
                overridesJob?.cancel()
                overridesJob = viewModelScope.launch {
                    gateway.fetchPlatforms()
                    val result = withContext(ioDispatcher) {
                        gateway.saveOverrides(platforms)
                    }
                    mutableState.update { state -> state.copy(missingPlayers = result) }
                }
            }
        }
    }

    /**
     * The result of findPlatform is not kept, and the call is cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun createPlatform(platformName: String) {
        viewModelScope.launch {
            gateway.findPlatform(platformName)
        }
    }

    /**
     * This follows the same launch-and-return pattern as createPlatform and is keyed by the
     * shortcut's entity id.
     */
    fun setEnabled(shortcut: ShortcutData, enabled: Boolean) {
        viewModelScope.launch {
            gateway.updatePlatform(shortcut.entity.id, enabled = enabled)
        }
    }

}
