/*
 * Builds the ShortcutCallbacks for one shortcut tile. It links clicks, long clicks and dialog
 * actions to the caller's lambdas, the app navigator, the Home shortcuts repository and the
 * uninstall service. Every argument is wrapped in rememberUpdatedState, so the callbacks object is
 * rebuilt only when state.id changes but still reads the latest values when it is invoked. Plain
 * clicks go through open, which checks selection mode first, then a pending request, then an
 * override handler, and then picks a dialog or a screen from the entity's type. Most dialog
 * actions end by closing the dialog with ShortcutDialogState.None.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutInteractionCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.async
import org.koin.compose.koinInject
import unnamed.SlotPair

@Composable
internal fun buildShortcutCallbacks(
    state: ShortcutViewState,
    data: ShortcutData?,
    isEnabled: Boolean,
    isSelectionMode: Boolean,
    overrideHandler: ((ShortcutEntity) -> Unit)?,
    onFolderOpen: (ShortcutId) -> Unit,
    onShowDialog: (ShortcutDialogState) -> Unit,
    onConfirmAction: () -> Unit,
    onSelect: ((ShortcutEntity) -> Unit)? = null,
    pendingRequest: SlotPair?
): ShortcutCallbacks {
    // Read during composition and used later, when onOptions builds its message.
    val resources = LocalResources.current
    val uninstallService: ShortcutUninstallService = koinInject()
    val homeRepo: HomeShortcutsRepository = koinInject()
    val navigator = LocalAppNavigator.current
    val scope = rememberCoroutineScope()

    // Kept so the launch dialog can be given the display this view is on.
    val view = androidx.compose.ui.platform.LocalView.current

    // These holders let the remembered callbacks see the newest arguments without being recreated
    // on each recomposition.
    val isEnabledState = rememberUpdatedState(isEnabled)
    val isSelectionModeState = rememberUpdatedState(isSelectionMode)
    val overrideHandlerState = rememberUpdatedState(overrideHandler)
    val onFolderOpenState = rememberUpdatedState(onFolderOpen)
    val onShowDialogState = rememberUpdatedState(onShowDialog)
    val onConfirmActionState = rememberUpdatedState(onConfirmAction)
    val onSelectState = rememberUpdatedState(onSelect)
    val pendingRequestState = rememberUpdatedState(pendingRequest)
    val dataState = rememberUpdatedState(data)
    val stateState = rememberUpdatedState(state)

    // state.id is the key, so reading state.id directly inside the callbacks always gives the key
    // value of this instance.
    return remember(state.id) {
        ShortcutCallbacks(
            interactionCallbacks = object : ShortcutInteractionCallbacks {
                // A long click takes the same path as launch.
                override fun onLongClick(id: String) = launch(id)
                override fun onClick(id: String) = open(id, null)
                override fun launch(id: String) {
                    // A pending request takes over the options action
                    val req = pendingRequestState.value
                    // With a pending request, its second action runs and the options dialog is not
                    // shown.
                    if (req != null) {
                        req.second.invoke()
                    } else {
                        onShowDialogState.value(ShortcutDialogState.Options(state.id))
                    }
                }

                override fun launchWithSource(id: String, source: LaunchSource) = open(id, source)

                private fun open(id: String, source: LaunchSource?) {
                    // Selection mode comes before everything else: the current entity is handed to
                    // onSelect and nothing opens, and if onSelect is null the click does nothing.
                    if (isSelectionModeState.value) {
                        onSelectState.value?.invoke(stateState.value.entity)
                        return
                    }

                    val req = pendingRequestState.value
                    if (req != null) {
                        // The pending request's first action gets the launch source, which is null
                        // for a plain click.
                        req.first.invoke(source)
                        return
                    }

                    // The coroutine belongs to the composition's scope, so it is cancelled if this
                    // composable leaves the composition, and it reads the handler and entity when
                    // it runs.
                    scope.async {
                        val overrideHandler = overrideHandlerState.value
                        val entity = stateState.value.entity
                        val stateId = state.id

                        // An override handler replaces the type-based handling below.
                        if (overrideHandler != null) {
                            overrideHandler(entity)
                            return@async
                        }

                        // An AddEntity opens the add dialog, folders and platforms open the folder
                        // screen, a MarketEntity opens the market, and any other entity gets the
                        // launch dialog.
                        when (entity) {
                            is AddEntity -> onShowDialogState.value(
                                ShortcutDialogState.AddShortcut(stateId)
                            )

                            is FolderEntity, is PlatformEntity -> {
                                // The caller is told about the folder before navigation begins.
                                onFolderOpenState.value(ShortcutId.of(stateId))
                                navigator.navigate(
                                    SharedScreen.Folder(ShortcutId.of(stateId))
                                )
                            }

                            is MarketEntity -> {
                                navigator.navigate(SharedScreen.Market)
                            }

                            else -> onShowDialogState.value(
                                ShortcutDialogState.Launch(
                                    state.id,
                                    dataState.value,
                                    entity,
                                    // The view's display when the dialog is shown; null when it is not attached to one.
                                    view.display?.displayId
                                )
                            )
                        }
                    }
                }

                // Reports the given id through the same onFolderOpen callback that is used before
                // a folder is opened.
                fun onRemove(id: String) {
                    onFolderOpenState.value(ShortcutId.of(id))
                }
            },
            dialogCallbacks = object : ShortcutDialogCallbacks {
                override fun showState(state: ShortcutDialogState) =
                    onShowDialogState.value(state)

                override fun onUninstall(id: String) {
                    // The uninstall runs in the background, and the dialog is closed right away
                    // without waiting for it to finish.
                    scope.async {
                        uninstallService.uninstallEntity(stateState.value.entity)
                    }
                    onShowDialogState.value(ShortcutDialogState.None)
                }

                override fun onOptions(id: String) {
                    // The shortcut is put on Home (an id already there is left as it is); the
                    // message names the shortcut by its title.
                    homeRepo.addShortcut(id, requestSort = true)
                    // The title comes from the latest view state, not the one captured when the
                    // callbacks were built.
                    val msg = resources.getString(R.string.msg_home_slot_set, stateState.value.title)
                    NotificationManager.show(NotificationIcon.Home, msg)
                    onShowDialogState.value(ShortcutDialogState.None)
                }

                override fun onResize(id: String) =
                    onShowDialogState.value(ShortcutDialogState.None)

                override fun onRemoveHome(id: String) =
                    onShowDialogState.value(ShortcutDialogState.None)

                override fun onAddShortcut(id: String) =
                    onShowDialogState.value(ShortcutDialogState.None)

                // The confirm action runs only while the tile is enabled; otherwise dismissing
                // does nothing.
                override fun onDismiss() {
                    if (isEnabledState.value) {
                        onConfirmActionState.value()
                    }
                }
            }
        )
    }
}
