/*
 * Backs a shortcut edit menu by turning gateway flows for one shortcut into a single
 * ShortcutEditState held in a MutableStateFlow. init starts two concurrent collectors under one
 * job: one writes the launch screen, the other rebuilds titles, the confirmation message, the game
 * flags and the favorite from each metadata emission. The user-action methods only forward to the
 * gateway. Apart from setLoading, state changes only when one of the observed flows emits, and
 * every write goes through setState, which replaces the whole value.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class ShortcutEditViewModel(
    private val stringResolver: StringResolver,
    private val notifier: NotificationDispatcher,
    private val gateway: ShortcutEditGateway
) : ViewModel() {
    /**
     * Each update copies the current value, so fields not named in a copy keep their previous
     * values.
     */
    val state = MutableStateFlow(ShortcutEditState())

    private var observeJob: Job? = null
    private var titleJob: Job? = null
    private var pendingTitle: String? = null

    val currentState: ShortcutEditState get() = state.value

    /** Starts observing [shortcutId] and its launch screen; a previous observation is cancelled. */
    fun init(shortcutId: ShortcutId) {
        // Cancelling first means a later init for another shortcut cannot leave the old collectors
        // writing stale data into state.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            // The child coroutine lets both flows be collected at once, since observeShortcut
            // suspends for as long as its flow runs; cancelling observeJob stops both.
            launch { observeLaunchScreen(shortcutId.value) }
            observeShortcut(shortcutId.value)
        }
    }

    /** A shortcut that is gone closes the menu. */
    fun handleNotFound(navigator: AppNavigator) = navigator.pop()

    /**
     * Not suspending, unlike the other actions; it returns whatever gateway.setDisplayId returns.
     */
    fun onLaunchScreenChange(
        data: ShortcutData,
        displayId: StableDisplayId,
    ) = gateway.setDisplayId(
        id = data.entity.id,
        displayId = displayId
    )

    /**
     * Passes the whole entity to the gateway, not just its id.
     */
    suspend fun confirmUninstall(
        data: ShortcutData
    ) = gateway.deleteShortcut(
        entity = data.entity
    )

    suspend fun observeLaunchScreen(
        screenId: String
    ) {
        // The shortcut key is used as the lookup id, and each emitted value replaces only
        // launchScreen.
        gateway.findEditor(id = screenId)
            .collect { id ->
                setState(
                    newState = currentState.copy(
                        launchScreen = id
                    )
                )
            }
    }

    suspend fun observeShortcut(
        shortcutKey: String
    ) {
        gateway.getMetadataFlow(id = shortcutKey)
            .collect { data ->
                if (data == null) {
                    // Only model and notFound change here; editTitle, the flags and the other
                    // fields keep their last values.
                    setState(
                        newState = currentState.copy(
                            model = null,
                            notFound = true
                        )
                    )
                    // This ends only the current emission, so collection goes on and a later
                    // non-null emission sets notFound back to false.
                    return@collect
                }

                // This calls gateway.saveMetadata, so every emission, even one with unchanged
                // data, makes a gateway call.
                val defaultTitle = resolveDefaultTitle(
                    entity = data.entity,
                    metadata = data.metadata
                )

                val entity = data.entity
                val metadata = data.metadata
                val isGame = data.runtimeInfo.isGame
                // A null titleOverride falls back to defaultTitle, the resolved title.
                val newTitle = metadata.commonMetadata.titleOverride ?: defaultTitle
                // Keep the pending edit while the same shortcut still has the same title
                val stateEditTitle = if (
                    currentState.model?.entity?.id == entity.id &&
                    currentState.currentTitle == newTitle
                ) {
                    // Example: the user typed "My Game" while currentTitle is "Chess". A new
                    // emission for the same id still titled "Chess" keeps "My Game", but a title
                    // of "Chess 2" or a different id resets editTitle to newTitle.
                    currentState.editTitle
                } else {
                    newTitle
                }

                val isApp = entity is AppEntity
                val isRetro = entity is RetroEntity
                // A non-null isGameOverride on AppMetadata wins. For other metadata types, or a
                // null override, the runtime isGame value is used.
                val gameOverride = (metadata as? AppMetadata)?.isGameOverride ?: isGame

                // The when has no else branch, so it must cover every entity type; widget and add
                // entries get an empty message.
                val confirmationMessage = when (entity) {
                    is RetroEntity,
                    is PlatformEntity -> {
                        // Retro and platform entries use a fixed message that does not include the
                        // title.
                        stringResolver.get(
                            id = R.string.shortcut_game_confirmation_message
                        )
                    }

                    is MarketEntity,
                    is FolderEntity -> {
                        stringResolver.format(
                            newTitle,
                            id = R.string.shortcut_folder_confirmation_message
                        )
                    }

                    is AppEntity -> {
                        stringResolver.format(
                            newTitle,
                            id = R.string.shortcut_uninstall_confirmation_message
                        )
                    }

                    is ShortcutAppEntity -> {
                        stringResolver.format(
                            newTitle,
                            id = R.string.shortcut_remove_confirmation_message
                        )
                    }

                    is WidgetEntity,
                    is AddEntity -> ""
                }

                // && binds tighter than ||, so gameEnabled is true for any retro entry and for an
                // app only when isGame is exactly true. The isGame field takes isRetro, not the
                // runtime value. favorite is true only for the exact extras string "true".
                setState(
                    newState = currentState.copy(
                        model = data,
                        defaultTitle = defaultTitle,
                        currentTitle = newTitle,
                        editTitle = stateEditTitle,
                        uninstallMessage = confirmationMessage,
                        notFound = false,
                        showTitle = !isRetro,
                        showGameToggle = isApp || isRetro,
                        isGame = isRetro,
                        gameOverride = gameOverride,
                        gameEnabled = isRetro || isApp && isGame == true,
                        favorite = metadata.commonMetadata.extras["favorite"] == "true"
                    )
                )
            }
    }

    suspend fun onFavoriteChange(
        data: ShortcutData,
        isFavorite: Boolean,
    ) = gateway.setFavorite(
        id = data.entity.id,
        favorite = isFavorite
    )

    /**
     * The toggle value is passed straight through as the retro info.
     */
    suspend fun onGameToggle(
        data: ShortcutData,
        isEnabled: Boolean,
    ) = gateway.setRetroInfo(
        id = data.entity.id,
        info = isEnabled
    )

    suspend fun onHiddenChange(
        data: ShortcutData,
        isHidden: Boolean,
    ) = gateway.setHidden(
        id = data.entity.id,
        hidden = isHidden
    )

    /**
     * The title is sent as given. The state titles change only when the metadata flow next emits.
     */
    suspend fun onTitleChange(
        data: ShortcutData,
        title: String
    ) = gateway.renameShortcut(
        newTitle = title,
        id = data.entity.id
    )

    // Title the shortcut would show without a user-set override
    private suspend fun resolveDefaultTitle(
        entity: ShortcutEntity,
        metadata: ShortcutMetadata,
    ): String {
        // Clearing titleOverride lets the gateway return the title the shortcut would show without
        // a rename.
        val sanitizedCommonMetadata = metadata.commonMetadata.copy(titleOverride = null)
        // Each metadata type needs its own copy call, and the when must list every metadata type.
        return when (metadata) {
            is FolderMetadata -> metadata.copy(commonMetadata = sanitizedCommonMetadata)
            is AppMetadata -> metadata.copy(commonMetadata = sanitizedCommonMetadata)
            is SimpleMetadata -> metadata.copy(commonMetadata = sanitizedCommonMetadata)
            is RetroMetadata -> metadata.copy(commonMetadata = sanitizedCommonMetadata)
            is PlatformMetadata -> metadata.copy(commonMetadata = sanitizedCommonMetadata)
        }.let { sanitizedMetadata ->
            gateway.saveMetadata(
                entity = entity,
                metadata = sanitizedMetadata
            ).displayTitle
        }
    }

    /**
     * Writes isLoading into showUninstallDialog and leaves the other fields unchanged.
     */
    fun setLoading(isLoading: Boolean) = setState(
        newState = currentState.copy(showUninstallDialog = isLoading)
    )

    fun setState(
        newState: ShortcutEditState
    ) {
        // StateFlow skips values equal to the current one, so an update whose copy equals the
        // current state reaches no collector.
        state.value = newState
    }
}
