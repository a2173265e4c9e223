/*
 * Backs the settings screen for one retro shortcut. setShortcutId observes the shortcut's retro
 * value, switches to its platform's value, and merges both into stateFlow and loadState. When the
 * platform's short name changes, the installed players are fetched on ioDispatcher. A separate
 * observer of all retro values refetches players for whatever platform is in state. Writes such as
 * the preferred player or achievement id go straight to the gateway in viewModelScope.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRetroSettingsGateway
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShortcutRetroSettingsViewModel(
    private val gateway: ShortcutRetroSettingsGateway,
    private val strings: StringResolver,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    val stateFlow = MutableStateFlow(ShortcutRetroSettingsState())
    /**
     * Reads and writes go through stateFlow.value, so each copy assigned here is emitted to
     * collectors.
     */
    internal var state: ShortcutRetroSettingsState
        get() = stateFlow.value
        set(value) {
            stateFlow.value = value
        }
    /**
     * Starts as Loading and is reset to Loading on each new shortcut id. It becomes Loaded when
     * both the retro and platform entities resolve, and Error otherwise.
     */
    val loadState = MutableStateFlow<State>(State.Loading())
    private var shortcutJob: Job? = null
    private var playersJob: Job? = null
    /**
     * Holds the last shortcut id passed to setShortcutId, so a repeated call with the same id is
     * ignored.
     */
    private var preferredPlayer: String? = null
    private var shortcutIdJob: Job? = null

    fun setPreferredPlayer(player: String?) {
        // Nothing is written until a retro entity has loaded. The id is captured before launching,
        // so later state changes cannot alter which entry is updated.
        val retro = state.retroEntity ?: return
        val id = retro.id
        viewModelScope.launch {
            gateway.updateRetroSetting(id, player)
        }
    }

    /**
     * Sets the shortcut to show and starts observing it
     */
    fun setShortcutId(shortcutId: String) {
        if (preferredPlayer != shortcutId) {
            preferredPlayer = shortcutId
            loadState.value = State.Loading()
            // Cancelling the previous observation stops emissions for an old shortcut from
            // overwriting state for the new one.
            shortcutJob?.cancel()
            shortcutJob = viewModelScope.launch {
                gateway.observeRetroValue(shortcutId)
                    .flatMapLatest { data ->
                        val retro = data?.entity as? RetroEntity ?: return@flatMapLatest flowOf(
                            Pair(null, null)
                        )
                        val retroFlow = flowOf(data)
                        val platformFlow = gateway.observeRetroValue(retro.platformId)
                        // The retro side emits once per upstream value, so later emissions here
                        // come from platform changes.
                        combine(retroFlow, platformFlow) { retro, platform -> Pair(retro, platform) }
                    }
                    .collect {
                        val retro = it.first?.entity as? RetroEntity
                        val platform = it.second?.entity as? PlatformEntity
                        if (retro != null && platform != null) {
                            val platformName = platform.shortName
                            val retroMetadata =
                                it.first?.metadata as? RetroMetadata ?: RetroMetadata(
                                    SimpleMetadata().commonMetadata
                                )
                            val platformMeta =
                                it.second?.metadata as? PlatformMetadata ?: PlatformMetadata(
                                    SimpleMetadata().commonMetadata
                                )
                            // This is computed before state is replaced. On the first load the old
                            // platform is null, so players always load. A later emission with the
                            // same short name keeps the current list.
                            val shouldReloadPlayers =
                                state.platformEntity?.shortName != platform.shortName

                            state = state.copy(
                                retroEntity = retro,
                                platformEntity = platform,
                                metadata = retroMetadata,
                                platformMetadata = platformMeta
                            )
                            loadState.value = State.Loaded

                            if (shouldReloadPlayers) {
                                loadInstalledPlayers(platformName)
                            }
                            // loadInstalledPlayers only launches a coroutine, so the files are
                            // stored right away without waiting for the players.
                            state = state.copy(retroFiles = retro.files)
                        } else {
                            state = state.copy(retroEntity = null, platformEntity = null)
                            loadState.value = State.Error(strings.get(R.string.error_invalid_app))
                        }
                    }
            }
            // This observer is started once per ViewModel and survives shortcut changes, because
            // it reads the platform from state on each emission.
            if (shortcutIdJob == null) {
                shortcutIdJob = viewModelScope.launch {
                    gateway.observeAllRetro().collect {
                        // Reload the installed players for the current platform on every emission
                        state.platformEntity?.let { loadInstalledPlayers(it.shortName) }
                    }
                }
            }
        }
    }

    /**
     * Loads the players installed for the given platform into the state
     */
    private fun loadInstalledPlayers(systemName: String) {
        // Cancelling the earlier fetch means only the latest platform's result reaches state.
        playersJob?.cancel()
        playersJob = viewModelScope.launch {
            // The flag stays false while the fetch runs, which lets the UI tell an empty result
            // from a pending one.
            state = state.copy(playersLoaded = false)
            val players = withContext(ioDispatcher) {
                gateway.getRetroSetting(systemName)
            }
            state = state.copy(
                installedPlayers = players,
                playersLoaded = true
            )
        }
    }

    /**
     * Opens the folder of the game's first file, searched among the platform's granted folders.
     */
    fun openFileLocation() {
        // With no files, a null uri is passed. A missing uriDataJson is sent as an empty string.
        gateway.openFileLocation(state.retroFiles.firstOrNull()?.uri, state.platformMetadata.uriDataJson.orEmpty())
    }

    /**
     * Saves the achievement id for the given retro entry
     */
    fun setRetroAchievementId(id: String, cheevoId: String?) {
        // Writes for any given id, independent of the shortcut currently shown.
        viewModelScope.launch {
            gateway.setRetroValue(id, cheevoId)
        }
    }
}
