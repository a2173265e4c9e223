/*
 * Holds the settings-screen state for one platform shortcut as Compose state. `setShortcutId`
 * starts two collectors: one maps each emission of `getPlatformSetting` into `state` and
 * `combinedState`, and one reloads installed players whenever the all-platforms source emits.
 * Installed players are queried on `ioDispatcher`. Action methods each launch one gateway call in
 * `viewModelScope`. Until a platform entity has been loaded, `syncFiles` does nothing and the
 * players collector has nothing to reload.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.presentation.components.layouts.State
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformSettingsGateway
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `ioDispatcher` defaults to `Dispatchers.IO` and is used only for the installed-players query.
 */
internal class ShortcutPlatformSettingsViewModel(private val gateway: ShortcutPlatformSettingsGateway, private val stringResolver: StringResolver, private val notificationDispatcher: NotificationDispatcher, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO, ) : ViewModel() {

    /**
     * Despite its name, this is a Compose `MutableState`, not a Flow, so composables reading
     * `state` recompose when it is replaced.
     */
    private val stateFlow = mutableStateOf(ShortcutPlatformSettingsState())
    /**
     * Starts as `Loading` and becomes `Error` or `Loaded` on each emission from the observed
     * shortcut.
     */
    private val loadState = mutableStateOf<State>(State.Loading())

    val state: ShortcutPlatformSettingsState get() = stateFlow.value

    /**
     * Exposes the `MutableState` itself rather than its value.
     */
    val combinedState get() = loadState

    private var shortcutId: String? = null
    /**
     * Each job is cancelled before being replaced, so at most one collector or load of each kind
     * runs.
     */
    private var loadJob: Job? = null

    private var playersJob: Job? = null
    private var metadataJob: Job? = null

    fun setState(state: ShortcutPlatformSettingsState) {
        stateFlow.value = state
    }

    fun syncFiles() {
        // Does nothing until a platform entity has been loaded. The id and library availability
        // are read now, not when the dispatched action runs.
        state.platformEntity?.let {
            val id = it.id
            val enabled = gateway.isLibraryAvailable()

            val message = stringResolver.get(2131887973)

            notificationDispatcher.dispatch(NotificationIcon.Sync, message) {
                gateway.setPlatformSetting(id, enabled)
            }
        }
    }

    fun addPath(key: String, value: String) {
        viewModelScope.launch {
            gateway.trackPlatformSettingValue(key, value)
            syncFiles()
        }
    }

    fun removePath(key: String, value: String) {
        viewModelScope.launch {
            gateway.trackPlatformSettingValue(key, value)
        }
    }

    fun removeIgnoredGame(key: String, value: String) {
        viewModelScope.launch {
            gateway.setPlatformSettingValue(key, value)
        }
    }

    fun setPreferredPlayer(platformId: String, player: String) {
        viewModelScope.launch {
            gateway.updatePlatformSettingType(platformId, player)
        }
    }

    fun uninstallPlatform(platform: PlatformEntity) {
        viewModelScope.launch {
            gateway.uninstall(platform)
        }
    }

    fun resetAllGameMediaAndMetadata(platform: PlatformEntity) {
        viewModelScope.launch {
            gateway.resetAllGameMediaAndMetadata(platform.id)
        }
    }

    private suspend fun loadInstalledPlayers(shortName: String) {
        // The final `copy` re-reads `state` after the suspending query, so fields changed
        // meanwhile by the shortcut collector are kept.
        setState(state.copy(playersLoaded = false))
        val players = withContext(ioDispatcher) {
            gateway.installedPlayers(shortName)
        }
        setState(state.copy(installedPlayers = players, playersLoaded = true))
    }

    private fun observeShortcut(shortcutId: String) {
        // Cancels the previous collector so an earlier shortcut id cannot keep overwriting
        // `state`.
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch {
            gateway.getPlatformSetting(shortcutId).collect { data ->
                val platform = data?.entity as? PlatformEntity

                // An emission that is null or not a `PlatformEntity` clears the entity and shows
                // the error. `return@collect` only skips that emission, and collection continues.
                if (platform == null) {
                    setState(state.copy(platformEntity = null))
                    loadState.value = State.Error(stringResolver.get(R.string.shortcut_error_not_found))
                    return@collect
                }

                // Falls back to metadata built from an empty `SimpleMetadata` when it is missing
                // or of another type.
                val metadata = data!!.metadata as? PlatformMetadata
                    ?: PlatformMetadata(SimpleMetadata().commonMetadata)
                val uriData = PlatformUriDataHelper.decode(metadata.uriDataJson)

                val prevShortName = state.platformEntity?.shortName
                // Installed players are only reloaded when the platform changes
                val isFullLoad = prevShortName != platform.shortName

                val displayTitle = gateway.resolveDisplayTitle(platform, metadata)

                setState(
                    state.copy(
                        platformEntity = platform,
                        metadata = metadata,
                        displayTitle = displayTitle,
                        uriData = uriData
                    )
                )

                // Set only after `state` holds the new platform, so observers of `Loaded` see its
                // data.
                loadState.value = State.Loaded

                if (isFullLoad) {
                    val shortName = platform.shortName
                    playersJob?.cancel(null)
                    playersJob = viewModelScope.launch {
                        loadInstalledPlayers(shortName)
                    }
                }
            }
        }
    }

    fun setShortcutId(shortcutId: String) {
        this.shortcutId = shortcutId
        // Observation starts first. The collector below reads `state.platformEntity` on each
        // emission, so emissions that arrive before a platform is loaded reload nothing.
        observeShortcut(shortcutId)
        metadataJob?.cancel(null)
        metadataJob = viewModelScope.launch {
            gateway.getAllPlatformsSettingSource().collect { _ ->
                state.platformEntity?.let { platform ->
                    val shortName = platform.shortName
                    playersJob?.cancel(null)
                    playersJob = viewModelScope.launch {
                        loadInstalledPlayers(shortName)
                    }
                }
            }
        }
    }
}
