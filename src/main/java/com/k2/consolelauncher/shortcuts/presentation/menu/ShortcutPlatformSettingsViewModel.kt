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

import unnamed.b45
import unnamed.fy1
import unnamed.hd1
import unnamed.j59
import unnamed.jj1
import unnamed.lz7
import unnamed.xx5

internal class ShortcutPlatformSettingsViewModel(private val gateway: ShortcutPlatformSettingsGateway, private val stringResolver: StringResolver, private val notificationDispatcher: NotificationDispatcher, private val ioDispatcher: jj1 = fy1.Y, ) : j59() {

    private val stateFlow = b45.A(ShortcutPlatformSettingsState())
    private val loadState = b45.A<State>(State.Loading())

    val state: ShortcutPlatformSettingsState get() = stateFlow.value

    val combinedState get() = loadState

    private var shortcutId: String? = null
    private var loadJob: lz7? = null

    private var playersJob: lz7? = null
    private var metadataJob: lz7? = null

    fun setState(state: ShortcutPlatformSettingsState) {
        stateFlow.value = state
    }

    fun syncFiles() {
        // Does nothing until a platform entity is loaded.
        state.platformEntity?.let {
            val id = it.id
            // Availability is read now, so the dispatched action uses the value from the time of
            // the call, not from when it runs.
            val enabled = gateway.isAvailable()

            val message = stringResolver.get(2131887973)

            notificationDispatcher.dispatch(NotificationIcon.Sync, message) {
                gateway.setEnabled(id, enabled)
            }
        }
    }

    fun addPath(key: String, value: String) {
        xx5.C(hd1.z0(this)) {
            gateway.updateSetting(key, value)
            // Only adding a path triggers a sync; removing one does not.
            syncFiles()
        }
    }

    fun removePath(key: String, value: String) {
        xx5.C(hd1.z0(this)) {
            gateway.updateSetting(key, value)
        }
    }

    fun removeIgnoredGame(key: String, value: String) {
        xx5.C(hd1.z0(this)) {
            gateway.setValue(key, value)
        }
    }

    fun setPreferredPlayer(platformId: String, player: String) {
        xx5.C(hd1.z0(this)) {
            gateway.setPlatformValue(platformId, player)
        }
    }

    fun uninstallPlatform(platform: PlatformEntity) {
        xx5.C(hd1.z0(this)) {
            gateway.savePlatform(platform)
        }
    }

    fun resetAllGameMediaAndMetadata(platform: PlatformEntity) {
        xx5.C(hd1.z0(this)) {
            gateway.getPlatformSetting(platform.id)
        }
    }

    private suspend fun loadInstalledPlayers(shortName: String) {
        // State is re-read after the suspension at line 94, so fields changed meanwhile are kept
        // when the players are stored.
        setState(state.copy(playersLoaded = false))
        val players = xx5.V(ioDispatcher) {
            gateway.getSettings(shortName)
        }
        setState(state.copy(installedPlayers = players, playersLoaded = true))
    }

    private fun observeShortcut(shortcutId: String) {
        loadJob?.j(null)
        loadJob = xx5.C(hd1.z0(this)) {
            gateway.observeValue(shortcutId).a { data ->
                val platform = data?.entity as? PlatformEntity

                // A null entity, or one that is not a PlatformEntity, clears the entity and shows
                // the not-found error instead of the settings.
                if (platform == null) {
                    setState(state.copy(platformEntity = null))
                    loadState.value = State.Error(stringResolver.get(R.string.shortcut_error_not_found))
                    return@a
                }

                // A null data makes platform null and returns above, so data is non-null here.
                val metadata = data!!.metadata as? PlatformMetadata
                    ?: PlatformMetadata(SimpleMetadata().common)
                val uriData = PlatformUriDataHelper.decode(metadata.uriDataJson)

                // Read the previous short name before the setState call below replaces
                // platformEntity, or the comparison would always see the new platform.
                val prevShortName = state.platformEntity?.shortName
                // Installed players are only reloaded when the platform changes
                val isFullLoad = prevShortName != platform.shortName

                val displayTitle = gateway.updatePlatform(platform, metadata)

                setState(
                    state.copy(
                        platformEntity = platform,
                        metadata = metadata,
                        displayTitle = displayTitle,
                        uriData = uriData
                    )
                )

                loadState.value = State.Loaded

                if (isFullLoad) {
                    // The short name is captured now, so the job loads players for this emission's
                    // platform even if the entity changes before it runs.
                    val shortName = platform.shortName
                    // Only the newest players job is kept in playersJob; the previous one is
                    // handed null first.
                    playersJob?.j(null)
                    playersJob = xx5.C(hd1.z0(this@ShortcutPlatformSettingsViewModel)) {
                        loadInstalledPlayers(shortName)
                    }
                }
            }
        }
    }

    fun setShortcutId(shortcutId: String) {
        this.shortcutId = shortcutId
        observeShortcut(shortcutId)
        metadataJob?.j(null)
        metadataJob = xx5.C(hd1.z0(this)) {
            gateway.observeAll().a { _ ->
                state.platformEntity?.let { platform ->
                    val shortName = platform.shortName
                    playersJob?.j(null)
                    playersJob = xx5.C(hd1.z0(this@ShortcutPlatformSettingsViewModel)) {
                        loadInstalledPlayers(shortName)
                    }
                }
            }
        }
    }
}
