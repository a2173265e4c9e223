/*
 * Implements the shortcut dialog callbacks by turning each user choice into a side effect and a
 * new dialog state. onStateChanged passes on whatever state it receives. Every other handler ends
 * by setting ShortcutDialogState.None, so the dialog closes after any confirm, cancel, dismiss or
 * remove.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import android.content.Context

import cafe.adriel.voyager.navigator.Navigator

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogCallbacks
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.kodein.emoji.Emoji
import org.kodein.emoji.travel_places.place_building.House

internal class ShortcutDialogCallbacksImpl(
    private val setDialogState: (ShortcutDialogState) -> Unit,
    private val scope: CoroutineScope,
    navigator: Navigator?,
    private val uninstallService: ShortcutUninstallService,
    private val viewState: ShortcutViewState,
    private val repository: HomeShortcutsRepository,
    private val context: Context,
) : ShortcutDialogCallbacks {
    override fun onStateChanged(state: ShortcutDialogState) = setDialogState(state)
    override fun onDeleteConfirmed(id: String) {
        // The uninstall acts on the view state's entity and runs in a coroutine on the given
        // scope. Because of that, the dialog closes at once and does not wait for the uninstall to
        // finish.
        scope.launch { uninstallService.uninstall(viewState.entity) }
        setDialogState(ShortcutDialogState.None)
    }

    override fun onDeleteCancelled(id: String) = setDialogState(ShortcutDialogState.None)
    override fun onRenameCancelled(id: String) = setDialogState(ShortcutDialogState.None)
    override fun onDialogDismissed(id: String) = setDialogState(ShortcutDialogState.None)
    override fun onRemoveFromHome(id: String) {
        repository.removeFromHome(id)
        // The confirmation shows the house emoji and the view state's name, formatted into a
        // string resource.
        NotificationManager.showNotification(
            Emoji.House,
            context.getString(R.string.notif_message_removed_from_home, viewState.name),
        )
        setDialogState(ShortcutDialogState.None)
    }
}
